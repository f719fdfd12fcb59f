/*
 * Receives the banner and the menu data in two separate calls.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;

/**
 * Home tab.
 */
public interface IHomeView {
    void initBanner(BannerBean bean);
    void initMenu(HomeMenuBean bean);
}
