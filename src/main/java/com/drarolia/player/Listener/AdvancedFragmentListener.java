package com.drarolia.player.Listener;

import com.drarolia.player.Model.IncomeRateModel;

/**
 * Single method, implementable as a lambda taking a type and a model.
 */
public interface AdvancedFragmentListener {
    void ListenerAdvancedFragment(int type, IncomeRateModel incomeRateModel);
}
