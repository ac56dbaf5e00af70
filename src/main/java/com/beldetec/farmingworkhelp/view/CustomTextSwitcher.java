/*
 * Rotates the names of news items through a TextSwitcher on a timer. bindData stores the list, and
 * startSwitch sets the interval and posts the first message to mSwitchHandler. Each message shows
 * the next item, records it as the current item, advances the index and posts the next message
 * after the interval. Detaching from the window cancels pending messages and remembers whether
 * rotation was running, so attaching again restarts it. makeView supplies the single-line child
 * TextViews that the switcher animates between.
 */
package com.beldetec.farmingworkhelp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;

import java.util.List;

public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private long mTimeInterval = 5 * 1000;// 默认切换时间间隔
	private int mCurrentIndex = 0;
	private List<NewsBean> mData;
	private Context mContext;
	private NewsBean currentData = null;
	/**
	 * Set only when rotation was running at detach time, so a switcher that was never started
	 * stays idle after reattaching.
	 */
	private boolean mResumeOnAttach = false;

	public CustomTextSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.setFactory(this);
	}

	// 进入动画
	public CustomTextSwitcher setInAnimation(int id) {
		this.setInAnimation(AnimationUtils.loadAnimation(mContext, id));
		return this;
	}

	// 退出动画
	public CustomTextSwitcher setOutAnimation(int id) {
		this.setOutAnimation(AnimationUtils.loadAnimation(mContext, id));
		return this;
	}

	public NewsBean getCurrentNewsBean() {
		return currentData;
	}

	// 绑定数据
	public CustomTextSwitcher bindData(List<NewsBean> data) {
		this.mData = data;
		return this;
	}

	private Handler mSwitchHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (mData != null && mData.size() > 0) {
				// The modulo keeps the position in range however far the index has run or if the
				// list shrank, e.g. index 7 with 3 items shows item 1.
				int position = mCurrentIndex % mData.size();
				currentData = mData.get(position);
				setText(currentData.getName());
				mCurrentIndex++;
				sendEmptyMessageDelayed(0, mTimeInterval);
			}
		};
	};

	// 开始切换
	public void startSwitch(long timeInterval) {
		this.mTimeInterval = timeInterval;
		// Clears any queued message first, so calling startSwitch twice does not leave two chains
		// of messages running at double speed.
		mSwitchHandler.removeMessages(0);
		if (mData != null && mData.size() > 0) {
			mSwitchHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mResumeOnAttach) {
			mResumeOnAttach = false;
			mSwitchHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// hasMessages must be read before removeMessages; the OR keeps a pending resume if the
		// view is detached twice before it is attached again.
		mResumeOnAttach = mResumeOnAttach || mSwitchHandler.hasMessages(0);
		mSwitchHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	public View makeView() {
		TextView t = new TextView(mContext);
		t.setSingleLine(true);
		t.setMaxLines(1);
		t.setTextColor(mContext.getResources().getColor(
				R.color.text_black_666, null));
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		t.setGravity(Gravity.CENTER_VERTICAL);
		t.setEllipsize(TextUtils.TruncateAt.END);
		return t;
	}
}
