/*
 * Receives the rows to show, the index letters, and a map from each letter to an int position.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.RecycleViewItemData;

import java.util.List;
import java.util.Map;

/**
 * City list screen.
 */
public interface ICityView {
    void updateData(List<RecycleViewItemData> items, List<String> letters,
            Map<String, Integer> letterPositions);
}
