/*
 * Receives the address list, and a data-free signal after a deletion.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.AddressBean;

/**
 * Address list screen.
 */
public interface IAddressView {
    void updateView(AddressBean bean);
    void deleteComplete();
}
