/*
 * Shows the instant-messaging conversation screen. The layout comes from getContentId, and
 * initView sets the title and puts a new ConversationFragment into the R.id.content container.
 */
package com.beldetec.farmingworkhelp.activity.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("在线沟通");
        ConversationFragment fragment = new ConversationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.content, so running initView again leaves
        // only one conversation fragment; activity_chat must contain that id or the commit fails.
        transaction.replace(R.id.content, fragment);
        // commit only schedules the transaction, so the fragment is attached asynchronously and
        // not yet present when initView returns.
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
