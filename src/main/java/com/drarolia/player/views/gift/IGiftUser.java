package com.drarolia.player.views.gift;

import java.io.Serializable;

/**
 * Recipient of a gift. Serializable because the gift model that holds it travels in an Intent.
 */
public interface IGiftUser extends Serializable {
    String getName();
}
