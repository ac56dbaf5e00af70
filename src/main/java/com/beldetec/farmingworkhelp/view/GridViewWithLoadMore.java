/*
 * Grid that asks a listener for the next page when scrolling stops with the last item in view and
 * more data is expected. initMoreView inflates a loading row and installs a scroll listener that
 * shows the row and calls onMore. Callers then report each loaded page through setHasMore(List) or
 * setLastPage, which update hasMore and hide the row again, closing the cycle until the next
 * scroll to the end.
 */
package com.beldetec.farmingworkhelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.utils.PageUtil;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class GridViewWithLoadMore extends GridViewWithHeaderAndFooter {

    private View moreView = null;
    private RelativeLayout relativeLayout_more = null;
    private ProgressBar progressBar_more = null;

    private boolean hasMore = false;
    private OnAdapterViewMoreListener onAdapterViewMoreListener = null;

    public GridViewWithLoadMore(Context context) {
        super(context);

        initMoreView(context);
    }

    public GridViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);

        initMoreView(context);
    }

    public GridViewWithLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initMoreView(context);
    }


    private void initMoreView(Context context) {
        moreView = View.inflate(context, R.layout.view_more, null);
        relativeLayout_more = (RelativeLayout) moreView.findViewById(R.id.relativeLayout_more);
        progressBar_more = (ProgressBar) moreView.findViewById(R.id.progressBar_more);

        //hide more view
        relativeLayout_more.setVisibility(View.GONE);

        // This replaces any scroll listener set earlier, and a listener set later by a caller
        // would replace this one and stop load-more from firing.
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling settles, so a fling past the end gives one request
                // rather than one per scroll frame; hasMore blocks requests after the final page.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                        //&& 最后一条显示在屏幕上
                        && getLastVisiblePosition() == (getCount() - 1)
                        //&& 数据集有可能加载
                        && hasMore) {
                    // The row is shown only when a listener exists to fetch data and later hide it
                    // through the setters.
                    if (onAdapterViewMoreListener != null) {
                        showMoreView();
                        onAdapterViewMoreListener.onMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    // 显示加载数据的条目
    public void showMoreView(){
        relativeLayout_more.setVisibility(View.VISIBLE);
    }

    // 隐藏加载数据的条目
    public void hideMoreView(){
        relativeLayout_more.setVisibility(View.GONE);

    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(List<?> data){
        // A full page means another may follow: if the page size were 20, a list of 20 items sets
        // hasMore true, while 19 items, an empty list or null sets it false.
        if(data !=null && data.size() >= PageUtil.DEFAULT_PAGE_SIZE){
            setHasMore(true);
        }else{
            setHasMore(false);
        }
    }

    /**
     * Sets hasMore from an explicit last-page flag instead of judging by page size, and it also
     * ends the loading indicator.
     */
    public void setLastPage(boolean lastPage) {

        hasMore = !lastPage;
        hideMoreView();
    }

    /**
     * Both public setters route here or hide the row too, so every load result, even an empty
     * page, removes the loading indicator.
     */
    private void setHasMore(boolean hasMore) {

        this.hasMore = hasMore;
        hideMoreView();

    }

    public OnAdapterViewMoreListener getOnAdapterViewMoreListener() {
        return onAdapterViewMoreListener;
    }

    public void setOnAdapterViewMoreListener(OnAdapterViewMoreListener onAdapterViewMoreListener) {
        this.onAdapterViewMoreListener = onAdapterViewMoreListener;
    }

}
