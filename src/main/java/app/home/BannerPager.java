/*
 * Horizontal RecyclerView that snaps one banner per page and advances on its own through a
 * coroutine on the main thread. loadJob holds the running auto-scroll. restartAutoScroll cancels
 * and relaunches it, a press pauses it, a release or cancel restarts it, and BannerContainerModel
 * cancels it on unbind.
 */
package app.home;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;
import app.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.Banner;

public final class BannerPager extends RecyclerView {
    /**
     * Holds the latest auto-scroll job, or null before the first start. Each launch cancels the
     * previous job first, so only one runs at a time.
     */
    public Job loadJob;

    public BannerPager(final Context context) {
        this(context, null, 0);
    }

    public BannerPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
        setNestedScrollingEnabled(false);
        new PagerSnapHelper().attachToRecyclerView(this);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addOnScrollListener(new BannerScrollListener(this));
    }

    public final void restartAutoScroll() {
        Job cancellableTask = this.loadJob;
        if (cancellableTask != null) {
            cancellableTask.cancel(null);
        }
        // Runs on Dispatchers.Main, so AutoScrollCoroutine can move this view directly. The job is
        // stored so that touches and unbind can cancel it.
        this.loadJob = CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.getMain()), null, null, new AutoScrollCoroutine(this), 3);
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (e != null) {
            // ACTION_DOWN stops auto-scroll under the finger. ACTION_UP and ACTION_CANCEL restart
            // it.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                Job cancellableTask = this.loadJob;
                if (cancellableTask != null) {
                    cancellableTask.cancel(null);
                }
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                restartAutoScroll();
            }
        }
        // Only watches the events; interception is still RecyclerView's decision, so swiping works
        // as usual.
        return super.onInterceptTouchEvent(e);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent e) {
        // The same release can arrive here and in onInterceptTouchEvent, which calls
        // restartAutoScroll twice. Because each call cancels the previous job, still only one job
        // runs.
        if (e != null && (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)) {
            restartAutoScroll();
        }
        return super.onTouchEvent(e);
    }

    public final void setBanners(List<Banner> banners) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        BannerAdapter bannerAdapter = new BannerAdapter(banners);
        setAdapter(bannerAdapter);
        // With two or more banners the list starts at position 1 and auto-scroll begins. With zero
        // or one banner it stays still and no job is started.
        if (bannerAdapter.getItemCount() > 1) {
            scrollToPosition(1);
            restartAutoScroll();
        }
    }
}
