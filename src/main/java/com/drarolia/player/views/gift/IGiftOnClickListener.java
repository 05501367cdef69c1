/*
 * Callbacks from a gift page: send the completed model, or move to wallet setup.
 */
package com.drarolia.player.views.gift;

public interface IGiftOnClickListener {
    void onClickSend(IGiftViewModel model);
    void onClickMoveToSetting();
}
