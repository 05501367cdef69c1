package com.drarolia.player.Listener;

import com.drarolia.player.Model.CommentModel;

/**
 * Passes the CommentModel along with separate id and comment Strings.
 */
public interface RepliesFragmentListener {
    void ListenerRepliesFragment(int action, CommentModel commentModel, String id, String comment);
}
