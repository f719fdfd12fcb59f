/*
 * Takes the same BannerBean and HomeMenuBean pair of calls as the home tab.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;

/**
 * Points mall tab.
 */
public interface IIntegralView {
    void initBanner(BannerBean bean);
    void initMenu(HomeMenuBean bean);
}
