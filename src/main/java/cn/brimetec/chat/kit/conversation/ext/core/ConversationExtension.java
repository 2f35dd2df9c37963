/*
 * Builds one instance of each class in EXTENSIONS with its public no-argument constructor, orders
 * them highest priority first, and gives each its position in that order. The pager shows them in
 * pages of up to eight on a four-column grid, and a tap runs the extension's annotated method by
 * reflection. ConversationExt.startActivityForResult packs that same position into request codes,
 * and onActivityResult here unpacks it to route the result back, so the order fixed in the
 * constructor must stay as it is.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.CollectExt;
import cn.brimetec.chat.kit.conversation.ext.RedpackageExt;
import cn.wildfirechat.model.Conversation;

/**
 * The registry of a conversation's "+" panel: it creates the registered extensions, lays their
 * entries into the pager, eight a page, runs the tapped one, and hands each extension its results.
 */
public class ConversationExtension {
    private static final int PAGE_SIZE = 8;
    /**
     * The extension classes to create. Each needs a public no-argument constructor, or the
     * constructor here throws IllegalStateException.
     */
    private static final List<Class<? extends ConversationExt>> EXTENSIONS = Arrays.asList(RedpackageExt.class, CollectExt.class);

    private final List<ConversationExt> exts = new ArrayList<>();

    public ConversationExtension(Fragment fragment, Conversation conversation, ViewPager viewPager) {
        for (Class<? extends ConversationExt> type : EXTENSIONS) {
            try {
                exts.add(type.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reversed so a larger priority comes first. Indexes are handed out after sorting, so each
        // index is the extension's place in exts.
        exts.sort(Comparator.comparingInt(ConversationExt::priority).reversed());
        for (int i = 0; i < exts.size(); i++) {
            exts.get(i).attach(fragment, conversation, i);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 2 extensions give 1 page, 8 give 1, 9 give 2, and none give 0.
                return (exts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridLayout page = new GridLayout(container.getContext());
                page.setColumnCount(4);
                // Page position covers exts indexes from 8·position up to, but not including, the
                // smaller of exts.size() and 8·(position+1). With 9 extensions, page 1 holds only
                // index 8.
                for (int i = position * PAGE_SIZE; i < Math.min(exts.size(), (position + 1) * PAGE_SIZE); i++) {
                    ConversationExt ext = exts.get(i);
                    View item = LayoutInflater.from(container.getContext()).inflate(R.layout.conversation_ext_item, page, false);
                    ((ImageView) item.findViewById(R.id.extIconImageView)).setImageResource(ext.iconResId());
                    ((TextView) item.findViewById(R.id.extTitleTextView)).setText(ext.title(container.getContext()));
                    item.setOnClickListener(v -> run(ext, v, conversation));
                    page.addView(item);
                }
                // PagerAdapter expects the page to be added to the container here. The page is
                // returned as its key, which isViewFromObject compares by identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private static void run(ConversationExt ext, View containerView, Conversation conversation) {
        // Invokes the first public method found that carries ExtContextMenuItem, passing the
        // tapped view and the conversation; if no such method exists, the tap does nothing.
        for (Method method : ext.getClass().getMethods()) {
            if (method.isAnnotationPresent(ExtContextMenuItem.class)) {
                try {
                    method.invoke(ext, containerView, conversation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /**
     * Hands a result to the extension that asked for it; false when none did.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reverses the packing in ConversationExt. Extension 0 asking with code 5 sends 133 (1<<7
        // | 5); 133 >> 7 is 1, minus 1 gives index 0, and 133 & 0x7f gives back 5. Codes below 128
        // give index -1 and are left to the caller.
        int index = (requestCode >> 7) - 1;
        if (index < 0 || index >= exts.size()) {
            return false;
        }
        exts.get(index).onActivityResult(requestCode & 0x7f, resultCode, data);
        return true;
    }
}
