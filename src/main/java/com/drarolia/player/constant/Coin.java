package com.drarolia.player.constant;

/**
 * The two coins of the gift sheet, in page order: index 0 is CFX, index 1 is CFXT. The symbol is
 * the coin_id the wallet API reports.
 */
public enum Coin {
    CFX(0, "CFX"),
    CFXT(1, "CFXT");

    private final int index;
    private final String symbol;

    Coin(int index, String symbol) {
        this.index = index;
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Any index other than CFXT's maps to CFX, as the gift pages do.
     */
    public static Coin getInstance(int index) {
        return index == CFXT.index ? CFXT : CFX;
    }
}
