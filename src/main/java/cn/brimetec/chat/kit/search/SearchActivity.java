/*
 * Runs a typed keyword through every registered SearchableModule and shows all results in one
 * RecyclerView. Subclasses supply the title, hint and modules. Each text change resets the
 * expanded set and calls search, which rebuilds rows. The adapter renders each row by its shape
 * and hands result rows to their module for view creation, binding and clicks.
 */
package cn.brimetec.chat.kit.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.search.viewHolder.CategoryViewHolder;
import cn.brimetec.chat.kit.search.viewHolder.ExpandViewHolder;

/**
 * A search screen: what is typed is searched in each module; each module's results come under its
 * category, the first few only until its expand row is tapped.
 */
public abstract class SearchActivity extends WfcBaseActivity {
    private final List<SearchableModule> modules = new ArrayList<>();
    /**
     * Modules whose expand row was tapped. They show all their results until the keyword changes.
     */
    private final Set<SearchableModule> expanded = new HashSet<>();
    /** The rows: a category title, a module's result, or the module whose expand row it is. */
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Stored trimmed, so text of only spaces counts as empty and shows no results.
     */
    private String keyword = "";
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    protected abstract String settitleText();

    protected abstract String getHint();

    protected abstract void initSearchModule(List<SearchableModule> modules);

    @Override
    protected int contentLayout() {
        return R.layout.search_activity;
    }

    @Override
    protected void afterViews() {
        setTitle(settitleText());
        initSearchModule(modules);
        EditText searchEditText = findViewById(R.id.searchEditText);
        searchEditText.setHint(getHint());
        RecyclerView results = findViewById(R.id.searchResultRecyclerView);
        results.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                Object[] row = rows.get(position);
                // The view type encodes the row shape: -1 for a category title, -2 for an expand
                // row, and otherwise the module's index in modules. Each module therefore gets its
                // own view type and its own kind of holder.
                return row[0] == null ? -1 : row[1] == null ? -2 : modules.indexOf(row[0]);
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Any other viewType is a module index, so modules must stay unchanged after
                // initSearchModule, or types would point at the wrong module.
                return viewType == -1 ? new CategoryViewHolder(inflater.inflate(R.layout.search_item_category, parent, false))
                        : viewType == -2 ? new ExpandViewHolder(inflater.inflate(R.layout.search_item_expand, parent, false))
                        : modules.get(viewType).onCreateViewHolder(parent);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object[] row = rows.get(position);
                if (row[0] == null) {
                    ((CategoryViewHolder) holder).categoryTextView.setText((String) row[1]);
                } else if (row[1] == null) {
                    // Tapping expand marks that module and reruns the whole search, which calls
                    // search on every module again rather than reusing earlier results.
                    holder.itemView.setOnClickListener(v -> {
                        expanded.add((SearchableModule) row[0]);
                        search();
                    });
                } else {
                    SearchableModule module = (SearchableModule) row[0];
                    module.onBind(holder, row[1]);
                    // The click hands the module the same result object it returned from search,
                    // with this activity as the context.
                    holder.itemView.setOnClickListener(v -> module.onClick(SearchActivity.this, row[1]));
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        results.setAdapter(adapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Clearing expanded here means every new keyword starts with all modules
                // collapsed.
                expanded.clear();
                search();
            }
        });
    }

    private void search() {
        rows.clear();
        // An empty keyword searches nothing, which leaves rows empty and the list blank.
        for (SearchableModule module : keyword.isEmpty() ? new ArrayList<SearchableModule>() : modules) {
            List<?> found = module.search(keyword);
            // Modules with no results add no title, so empty categories never appear.
            if (found.isEmpty()) {
                continue;
            }
            rows.add(new Object[]{null, module.category()});
            // For example, a module returning LIMIT + 2 items adds its title, its first LIMIT
            // items and an expand row. Once expanded, or with LIMIT or fewer items, it adds all
            // its items and no expand row.
            boolean all = expanded.contains(module) || found.size() <= SearchableModule.LIMIT;
            for (Object result : all ? found : found.subList(0, SearchableModule.LIMIT)) {
                rows.add(new Object[]{module, result});
            }
            if (!all) {
                rows.add(new Object[]{module, null});
            }
        }
        // The whole list is redrawn because rows is rebuilt from scratch on every search.
        adapter.notifyDataSetChanged();
    }
}
