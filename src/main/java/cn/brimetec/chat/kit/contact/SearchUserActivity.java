package cn.brimetec.chat.kit.contact;

import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.search.module.UserSearchModule;

import java.util.List;

/**
 * Search screen that registers only UserSearchModule: finding a user to add as a friend.
 */
public class SearchUserActivity extends SearchActivity {
    @Override
    protected String settitleText() {
        return "添加朋友";
    }

    @Override
    protected String getHint() {
        return "请输入手机号或名称";
    }

    @Override
    protected void initSearchModule(List<SearchableModule> modules) {
        modules.add(new UserSearchModule());
    }
}
