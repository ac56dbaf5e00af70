package com.beldetec.farmingworkhelp.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.beldetec.farmingworkhelp.BaseFragment;
import com.beldetec.farmingworkhelp.R;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * The "message" tab: hosts the chat SDK's conversation list in frameLayout_conversation_list.
 * MainActivity asks it to build a fresh list after a logout, so the old account's conversations
 * are not kept on screen.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Arguments are set to an empty Bundle, so this fragment reads nothing from them.
     */
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        initConversationListFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Replaces whatever list is shown with a new ConversationListFragment, which reads the
     * conversations of the account connected now.
     */
    public void initConversationListFragment() {
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout_conversation_list, conversationListFragment);
        transaction.commit();
    }
}
