package com.privezo.bsh.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseFragmentActivity;

/**
 * A title, a row of tabs and one fragment per tab. As in MainActivity, a fragment is added when
 * its tab is first chosen and afterwards only shown or hidden.
 */
public abstract class BaseTabActivity extends BaseFragmentActivity {
    private Fragment[] fragments;
    private int current = -1;

    protected abstract String title();

    /**
     * Tab labels, in the order of fragments().
     */
    protected abstract String[] tabs();

    protected abstract Fragment[] fragments();

    /**
     * The tab chosen when the screen opens.
     */
    protected int firstTab() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        fragments = fragments();
        RadioGroup rgTabs = findViewById(R.id.rg_tabs);
        for (String tab : tabs()) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.layout_tab_item, rgTabs, false);
            button.setId(View.generateViewId());
            button.setText(tab);
            rgTabs.addView(button);
        }
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> select(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) rgTabs.getChildAt(firstTab())).setChecked(true);
    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.fl_content, fragments[index]);
        }
        ft.commit();
        current = index;
    }
}
