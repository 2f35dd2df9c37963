/*
 * Configures the shared search screen for channels. It supplies a Chinese title and hint and
 * registers ChannelSearchModule as the only search module.
 */
package cn.brimetec.chat.kit.channel;

import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.search.module.ChannelSearchModule;

import java.util.List;

public class SearchChannelActivity extends SearchActivity {
    @Override
    protected String settitleText() {
        return "搜索频道";
    }

    @Override
    protected String getHint() {
        return "请输入频道号";
    }

    @Override
    protected void initSearchModule(List<SearchableModule> modules) {
        modules.add(new ChannelSearchModule());
    }
}
