package com.drarolia.player.Listener;

import com.drarolia.player.Model.IncomeRateModel;

/**
 * Single method, implementable as a lambda taking a position and a model.
 */
public interface AdvancedFragmentListener {
    void ListenerAdvancedFragment(int position, IncomeRateModel incomeRateModel);
}
