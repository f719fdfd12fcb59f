/* Stand-in for SmartShow (com.coder.zzq.smartshow), not served by any registry reachable here. */
package com.coder.zzq.smartshow.dialog.creator.type.impl;

/**
 * Makes dialog creators.
 */
public class DialogCreatorFactory {
    /** A message with a cancel and a confirm button. */
    public static EnsureDialogCreator ensure() {
        return new EnsureDialogCreator();
    }
}
