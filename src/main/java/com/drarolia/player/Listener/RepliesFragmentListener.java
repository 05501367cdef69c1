package com.drarolia.player.Listener;

import com.drarolia.player.Model.CommentModel;

/**
 * Passes the CommentModel along with separate id and title Strings.
 */
public interface RepliesFragmentListener {
    void ListenerRepliesFragment(int position, CommentModel commentModel, String id, String title);
}
