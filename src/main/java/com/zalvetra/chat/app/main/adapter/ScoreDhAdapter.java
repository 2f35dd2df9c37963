/*
 * Reuses ScoreChildAdapter's row binding unchanged; only the layout passed in differs.
 */
package com.zalvetra.chat.app.main.adapter;

import java.util.List;

/**
 * An exchange record.
 */
public class ScoreDhAdapter extends ScoreChildAdapter {
    public ScoreDhAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
}
