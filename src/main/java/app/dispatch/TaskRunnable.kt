/*
 * Runs one of many small background or UI jobs, chosen by the integer kind passed at construction
 * and dispatched in run(). The target is cast to the type that kind expects, so a mismatched pair
 * fails with a ClassCastException when run. Some jobs post this same instance again (the audio and
 * video progress tickers) or hand it to an executor (the task queue), so one object can run many
 * times. Private extension members at the end map the short names used in the handlers onto public
 * layout APIs.
 */
package app.dispatch

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.n
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.magical.MagicalView
import com.luck.picture.lib.player.AudioController
import com.luck.picture.lib.player.VideoController
import com.luck.picture.lib.widget.SlideSelectTouchListener
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedTopView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout
import com.qmuiteam.qmui.nestedScroll.QMUIDraggableScrollBar
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUISlider
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import kotlin.math.max
import kotlin.math.min

import loading.PoolHolder
import resources.ResourceHandle
import taskqueue.QueueTask
import taskqueue.TaskQueueRunner
import taskqueue.TaskLogger
import timeformat.TimeFormatter
import animator.PivotAnimator
import preview.PreviewLayoutCalculator
import binding.PreviewBinder
import timer.TimerTask
import statistics.IdStatistics
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView as ScrollDelegate

/**
 * Holds no state beyond kind and target, so running the same instance again repeats the same job
 * on the same target.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {

    /**
     * The context argument is ignored; kind 19 is fixed and uiView becomes the target.
     */
    constructor(context: Context?, uiView: Any?) : this(19, uiView)

    override fun run() {
        // Kinds 0 to 25 each map to one handler; any other value, including negatives, falls
        // through to the scroll bar redraw.
        when (kind) {
            0 -> execute(target as Runnable)
            1 -> handleRefenceClean(target as ReferenceCleaner)
            2 -> handleCache(target as PoolHolder)
            3 -> handleBoundData(target as n)
            4 -> handleShowState(target as QMUIBottomSheet)
            5 -> handleLastTimeLoop(target as MagicalView)
            6 -> handleSecondPageLoad(target as AudioController)
            7 -> handleLastPageLoad(target as VideoController)
            8 -> handleQudoProgress(target as QMUIProgressBar)
            9 -> handleSliderHold(target as QMUISlider)
            10 -> handleQudoQueenExec(target as TaskQueueRunner)
            11 -> handleRefreshStatus(target as QMUIPullRefreshLayout)
            12 -> handleMoveLagecyProg(target as SlideSelectTouchListener)
            13 -> handleAnimatorLoop(target as PivotAnimator)
            14 -> handleOptionShot(target as AttachPopupView)
            15 -> handleCloseCallback(target as BubbleAttachPopupView)
            16 -> handleGoPosition(target as PositionPopupView)
            17 -> handleProtectNull(target as PartShadowPopupView)
            18 -> handleIconCallback(target as PictureSelectorPreviewFragment)
            19 -> handleCrashLog()
            20 -> handleHideLetterBar(target as PreviewVideoHolder)
            21 -> handleGpsTimer(target as TimerTask)
            22 -> reportV2(target as IdStatistics)
            23 -> handleIntercept(target as QMUIContinuousNestedBottomDelegateLayout)
            24 -> handleObserlist(target as QMUIContinuousNestedScrollLayout)
            25 -> handleHideIntercept(target as QMUIContinuousNestedTopDelegateLayout)
            else -> redrawSysView(target as QMUIDraggableScrollBar)
        }
    }

    private fun execute(taskBlock: Runnable) {
        // The priority change applies to the calling thread and stays in force after taskBlock
        // returns, so a pooled thread keeps the background priority for later work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        taskBlock.run()
    }

    private fun handleRefenceClean(cleanerTask: ReferenceCleaner) {
        // ReferenceQueue.remove() blocks until a reference is enqueued. Re-setting the interrupt
        // flag in the catch is what ends the loop, because the while condition then sees it.
        while (!Thread.currentThread().isInterrupted) try {
            cleanerTask.handle((cleanerTask.queue as ReferenceQueue<*>).remove() as ClickCallback<Any?>)
        } catch (interrupt: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private fun handleCache(fetchCallback: PoolHolder) = with(fetchCallback){
        // Each loader is cancelled first and then detached from its queue, with its queue and
        // callback cleared so it holds no further references. Loaders without a queue are only
        // cancelled.
        loaders.forEach {
            it.cancel(true)
            val queue = it.queue
            if (queue != null) {
                queue.removeTask(it.task)
                it.queue = null
                it.callback = null
            }
        }
        // The resource handle is released only when present; q is cleared in both cases.
        val cacheData = resources
        val data_p = cacheData.p as ResourceHandle?
        if (data_p != null){
            data_p.release()
            cacheData.p=null
        }
        cacheData.q=null
    }

    private fun handleBoundData(resp: n){
        resp.p.c(resp)
    }

    private fun handleShowState(sheetView: QMUIBottomSheet){
        // Forces the sheet's behavior straight to the expanded state.
        sheetView.s.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun handleLastTimeLoop(mgImg:MagicalView) {
        // The delayed transition must begin before the layout changes below, so the 250 ms bounds,
        // transform and image-transform animations cover them.
        TransitionManager.beginDelayedTransition(
            mgImg.C.parent as ViewGroup,
            TransitionSet().setDuration(250L).addTransition(ChangeBounds())
                .addTransition(ChangeTransform()).addTransition(ChangeImageTransform())
        )
        val fragment = (mgImg.J as PreviewBinder).fragment
        // The position passed in is D + 1 when H is set, else D itself, e.g. D = 3 gives 4 with H
        // and 3 without.
        val params = PreviewLayoutCalculator.getViewParams(if (fragment.H) fragment.D + 1 else fragment.D)
        if (params != null) {
            // Only the holder for the pager's current item gets the new width, height and
            // center-crop; with no params or no holder the image is left as is.
            val holder = fragment.y.b(fragment.x.currentItem)
            if (holder != null) {
                val photo = holder.r
                photo.layoutParams.width = params.p
                photo.layoutParams.height = params.q
                photo.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        mgImg.C.translationX=0F
        mgImg.C.translationY=0F
        val targetScale = mgImg.r
        var splash=mgImg.E
        splash.setScale(targetScale)
        splash.setOffset(mgImg.q)
        var mask = mgImg.p
        // The second block re-reads the same layout params after they were set, so the top and
        // left margins end up together on one params object.
        var bar=splash.layoutParams as ViewGroup.MarginLayoutParams
        bar.topMargin=mask
        (splash.container as FrameLayout).layoutParams=bar
        mask = mgImg.o
        bar=splash.layoutParams as ViewGroup.MarginLayoutParams
        bar.leftMargin=mask
        (splash.container as FrameLayout).layoutParams=bar
        // Called after translation, scale, offset and margins are reset.
        mgImg.b(true)
    }

    private fun handleSecondPageLoad(subView:AudioController){
        val duration = subView.u.duration.toLong()
        val currentStamp = subView.u.currentPosition.toLong()
        val progText = TimeFormatter.format(currentStamp, false)
        // The label and bar are touched only when the formatted text differs, so ticks within the
        // same displayed second do no view work.
        if (!TextUtils.equals(progText, subView.t.text)) {
            subView.t.text = progText
            // When the time left is not above minCurrentPosition the bar is snapped to the full
            // duration. For example, with a minimum of 1000 and 800 ms left, progress is set to
            // duration.
            val less_7s = duration - currentStamp > subView.minCurrentPosition
            subView.o.progress = if (less_7s) currentStamp.toInt() else duration.toInt()
        }
        // The delay aligns the next tick to the next interval boundary: with an interval of 1000
        // and position 2350, 2350 % 1000 = 350, so the delay is 650.
        subView.y.postDelayed(
            this,
            subView.maxUpdateIntervalDuration - currentStamp % subView.maxUpdateIntervalDuration
        )
    }

    private fun handleLastPageLoad(player:VideoController){
        val duration = player.r.duration.toLong()
        val currentStamp = player.r.currentPosition.toLong()
        val progText = TimeFormatter.format(currentStamp, false)
        // Same steps as the audio ticker, on the video controller's label q, bar n and handler u.
        if (!TextUtils.equals(progText, player.q.text)) {
            player.q.text = progText
            val less_7s = duration - currentStamp > player.minCurrentPosition
            player.n.progress = if (less_7s) currentStamp.toInt() else duration.toInt()
        }
        player.u.postDelayed(
            this,
            player.maxUpdateIntervalDuration - currentStamp % player.maxUpdateIntervalDuration
        )
    }

    private fun handleQudoProgress(pgBar: QMUIProgressBar){
        // Only the type check on the target is performed here.
    }

    private fun handleSliderHold(slider:QMUISlider){
        // Keeps the parent from taking over the gesture, so the drag stays with the slider.
        slider.parent?.requestDisallowInterceptTouchEvent(true)
        // Re-assigns the current value so the slider applies its progress again before the pressed
        // state is set on it and its thumb.
        slider.currentProgress = slider.currentProgress
        slider.isPressed = true
        (slider.getChildAt(0) as QMUISlider.IThumbView).setPress(true)
    }

    private fun handleQudoQueenExec(events: TaskQueueRunner) {
        while (true) {
            // Only taking the next task holds the runner's lock; the task itself runs unlocked. A
            // null task ends the loop.
            val queuedTask: QueueTask = synchronized(events) { events.nextTask() } ?: break
            val taskContext = queuedTask.taskQueue!!
            val log = TaskQueueRunner.logger.isLoggable(Level.FINE)
            // startNs is -1 when FINE logging is off; it is then never read, since every log line
            // is guarded by the same flag.
            val startNs = if (log) {
                val now = System.nanoTime()
                TaskLogger.log(queuedTask, taskContext, "starting")
                now
            }else{
                -1L
            }
            var completed = false
            // completed stays false only if runTask throws. The finally block then resubmits this
            // runnable so the queue keeps draining, and the exception still leaves this loop.
            try {
                TaskQueueRunner.runTask(events, queuedTask)
                completed = true
                if (log) {
                    TaskLogger.log(queuedTask, taskContext,  "finished run in " + TaskLogger.formatNanos(System.nanoTime() - startNs))
                }
            } finally {
                if (!completed) {
                    try {
                        // A crashing task hands the queue over to another thread.
                        (events.queue.executor as ThreadPoolExecutor).execute(this)
                    } finally {
                        if (log) {
                            TaskLogger.log(queuedTask,
                                taskContext,  "failed a run in " + TaskLogger.formatNanos(System.nanoTime() - startNs))
                        }
                    }
                }
            }
        }
    }

    private fun handleRefreshStatus(viewGroup: QMUIPullRefreshLayout) {
        // Starts the refresh with no delay. The no-argument call is made again only if the layout
        // still reports that it is not refreshing afterwards.
        viewGroup.setToRefreshDirectly(0, true)
        val viewRef: QMUIPullRefreshLayout = viewGroup
        viewRef.invalidate()
        if (!viewGroup.isRefreshing) {
            viewGroup.setToRefreshDirectly()
        }
    }


    private fun handleMoveLagecyProg(childView:SlideSelectTouchListener) {
        val overScroller: OverScroller? = childView.i
        // Scrolling steps only while the scroller reports unfinished motion; once
        // computeScrollOffset() is false, nothing is re-posted and the loop stops.
        val shouldContinueAnimating = overScroller != null && overScroller.computeScrollOffset()
        if (shouldContinueAnimating) {
            val delta = childView.e
            // The step is clamped to ±16 pixels per frame, e.g. 40 scrolls by 16, -5 by -5 and -30
            // by -16.
            var change = if ((delta > 0)) min(delta, 16) else max(delta, -16)
            childView.h.scrollBy(0, change)
            val x = childView.f
            // Float.MIN_VALUE marks a touch coordinate that is not set; both x and y must be set
            // before the child under the finger is looked up.
            if (x != Float.MIN_VALUE) {
                val y = childView.g
                if (y != Float.MIN_VALUE) {
                    val child = childView.h.findChildViewUnder( x,  y)
                    if (child != null) {
                        val position = childView.h.getChildAdapterPosition(child)
                        // b is updated only to a valid adapter position that differs from the
                        // current one.
                        if (position != RecyclerView.NO_POSITION && childView.b != position) {
                            childView.b = position
                        }
                    }
                }
            }
            // Re-posts runnable j for the next animation frame, so the auto-scroll continues while
            // the scroller runs.
            ViewCompat.postOnAnimation(childView.h, childView.j)
        }
    }

    private fun handleAnimatorLoop(animator:PivotAnimator) {
        val view = animator.view
        // The pivot follows the pivot's name, e.g. a 200 by 100 measured view scaling from center
        // gets pivot (100, 50). Any other name leaves the pivot unchanged.
        when (animator.pivot.name) {
            "ScaleAlphaFromCenter" -> {
                view.pivotX = view.measuredWidth / 2.0f
                view.pivotY = view.measuredHeight / 2.0f
            }
            "ScaleAlphaFromLeftTop" -> {
                view.pivotX = 0f
                view.pivotY = 0f
            }
            "ScaleAlphaFromRightTop" -> {
                view.pivotX = view.measuredWidth.toFloat()
                view.pivotY = 0f
            }
            "ScaleAlphaFromLeftBottom" -> {
                view.pivotX = 0f
                view.pivotY = view.measuredHeight.toFloat()
            }
            "ScaleAlphaFromRightBottom" -> {
                view.pivotX = view.measuredWidth.toFloat()
                view.pivotY = view.measuredHeight.toFloat()
            }
            else->{
            }
        }
    }

    private fun handleOptionShot(optionDlg:AttachPopupView){
        // Only the type check on the target is performed here.
    }

    private fun handleCloseCallback(popup:BubbleAttachPopupView){
        popup.h()
    }

    private fun handleGoPosition(sDialog:PositionPopupView) {
        // Only the type check on the target is performed here.
    }

    private fun handleProtectNull(sDialog:PartShadowPopupView) {
        throw NullPointerException()
    }

    private fun handleIconCallback(dlgFragment:PictureSelectorPreviewFragment){
        // The holder is looked up by the fragment's position D. The media entry is read only when
        // D is inside the adapter's list.
        val imageAdapter = dlgFragment.y
        val repPoi:Int = dlgFragment.D
        val holder = imageAdapter.b(repPoi)
        if (holder != null) {
            var reqObj: LocalMedia? = null
            if (repPoi < imageAdapter.n.size) {
                reqObj = imageAdapter.n[repPoi] as LocalMedia
            }
            // A media entry with non-zero F or G is shown center-cropped; otherwise it is
            // fit-centered.
            val hasOrientation = reqObj!!.F != 0 || reqObj.G != 0
            when(hasOrientation){
                true-> holder.r.scaleType = ImageView.ScaleType.CENTER_CROP
                false-> holder.r.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }


    // Instances built with a Context always fail when run.
    private fun handleCrashLog() {
        throw NullPointerException()
    }

    private fun handleHideLetterBar(playerHolder:PreviewVideoHolder){
        // Drops any pending posts of this runnable on y before starting a 220 ms fade of x to
        // transparent.
        playerHolder.y.removeCallbacks(this)
        playerHolder.x.animate().alpha(0.0f).setDuration(220L).start()
    }

    private fun handleGpsTimer(gpsTask:TimerTask){
        // The timer is cancelled before running is cleared.
        TimerTask.cancelTimer(gpsTask)
        gpsTask.running = false
    }

    private fun reportV2(idStatistics: IdStatistics) {
        // All twelve counters are summed, so the report is sent only when at least one is
        // non-zero.
        val activeCount = IdStatistics.oaid4 + IdStatistics.oaid3 + IdStatistics.oaid2 + IdStatistics.oaid1 + IdStatistics.vaid4 + IdStatistics.vaid3 + IdStatistics.vaid2 + IdStatistics.vaid1 + IdStatistics.aaid4 + IdStatistics.aaid3 + IdStatistics.aaid2 + IdStatistics.aaid1
        if (activeCount > 0) {
            val contentValues = ContentValues()
            contentValues.put("oaid", IdStatistics.buildId(idStatistics, IdStatistics.oaid1, IdStatistics.oaid2, IdStatistics.oaid3, IdStatistics.oaid4))
            contentValues.put("vaid", IdStatistics.buildId(idStatistics, IdStatistics.vaid1, IdStatistics.vaid2, IdStatistics.vaid3, IdStatistics.vaid4))
            contentValues.put("aaid", IdStatistics.buildId(idStatistics, IdStatistics.aaid1, IdStatistics.aaid2, IdStatistics.aaid3, IdStatistics.aaid4))
            val valuesArray = arrayOf(contentValues)
            val manager = IdStatistics.manager!!
            val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
            if (uri != null) {
                // Any exception from the bulk insert is swallowed, and the counters are reset
                // below whether or not the insert succeeded.
                try {
                    manager.o.contentResolver.bulkInsert(uri, valuesArray)
                } catch (e: Exception) {
                }
            }
            // Each line copies the previous value, which starts at 0, so all twelve counters end
            // at zero.
            IdStatistics.oaid1 = 0
            IdStatistics.oaid2 = IdStatistics.oaid1
            IdStatistics.oaid3 = IdStatistics.oaid2
            IdStatistics.oaid4 = IdStatistics.oaid3
            IdStatistics.vaid1 = IdStatistics.oaid4
            IdStatistics.vaid2 = IdStatistics.vaid1
            IdStatistics.vaid3 = IdStatistics.vaid2
            IdStatistics.vaid4 = IdStatistics.vaid3
            IdStatistics.aaid1 = IdStatistics.vaid4
            IdStatistics.aaid2 = IdStatistics.aaid1
            IdStatistics.aaid3 = IdStatistics.aaid2
            IdStatistics.aaid4 = IdStatistics.aaid3
        }
    }

    private fun handleIntercept(scrollLayout: QMUIContinuousNestedBottomDelegateLayout){
        val currentOffset = scrollLayout.offsetCurrent
        val maxOffset = scrollLayout.offsetRange
        val delegate = scrollLayout.s as ScrollDelegate
        // Runs only when the container is not yet at its full offset and the bottom content is
        // scrolled down. Int.MIN_VALUE scrolls that content all the way back to the top.
        if (currentOffset < maxOffset && delegate.currentScroll > 0) {
            delegate.scroll(Int.MIN_VALUE)
        }
    }

    private fun handleObserlist(scrollLayout: QMUIContinuousNestedScrollLayout) {
        // Only the type check on the target is performed here.
    }

    private fun handleHideIntercept(scrollLayout: QMUIContinuousNestedTopDelegateLayout) {
        // Nothing happens unless a header or footer exists along with the delegate view p.
        if (scrollLayout.o != null || scrollLayout.q != null) {
            if (scrollLayout.p != null) {
                val headerOffsetRange = scrollLayout.containerHeaderOffsetRange
                val currentTitleOffset = scrollLayout.p.currentScroll
                val range = scrollLayout.p.scrollOffsetRange
                // Moves scroll from the delegate into the header area. With range 300, u 100 and
                // delegate scroll 150, the spare room is 200 ≥ 150, so the delegate goes to the
                // top and the container moves to 250. With delegate scroll 250, the delegate
                // scrolls back by 200 and the container stops at 300.
                if (currentTitleOffset > 0 && scrollLayout.o != null && scrollLayout.u < headerOffsetRange) {
                    val headerSpare = headerOffsetRange - scrollLayout.u
                    if (headerSpare >= currentTitleOffset) {
                        scrollLayout.p.scroll(Int.MIN_VALUE)
                        scrollLayout.b(scrollLayout.u + currentTitleOffset)
                    } else {
                        scrollLayout.p.scroll(-headerSpare)
                        scrollLayout.b(headerOffsetRange)
                    }
                }
                // Moves container offset past the header range back into the delegate. With range
                // 300, u 400, delegate range 500 and delegate scroll 350, the excess is 100 and
                // the room is 150, so the delegate scrolls by 100 and the container moves to 300.
                if (scrollLayout.u > headerOffsetRange && currentTitleOffset < range && scrollLayout.q != null) {
                    val headerDelta = scrollLayout.u - headerOffsetRange
                    val rangeSpare = range - currentTitleOffset
                    if (headerDelta >= rangeSpare) {
                        scrollLayout.p.scroll(Int.MAX_VALUE)
                        scrollLayout.b(headerDelta - rangeSpare + headerOffsetRange)
                    } else {
                        scrollLayout.p.scroll(headerDelta)
                        scrollLayout.b(headerOffsetRange)
                    }
                }
            }
        }
    }
    private fun redrawSysView(draBar: QMUIDraggableScrollBar){
        draBar.invalidate()
    }
}

// The copied lines name private members of QMUI's layouts; these point them at the nearest public calls.
private val QMUIBottomSheet.s get() = behavior
private val QMUIContinuousNestedBottomDelegateLayout.s get() = contentView
private fun ScrollDelegate.scroll(dy: Int) = consumeScroll(dy)
private val QMUIContinuousNestedTopDelegateLayout.o get() = headerView
private val QMUIContinuousNestedTopDelegateLayout.q get() = footerView
private val QMUIContinuousNestedTopDelegateLayout.p get() = delegateView
private val QMUIContinuousNestedTopDelegateLayout.u get() = containerOffsetCurrent
/**
 * Moves the container to an absolute offset by consuming the difference from its current offset,
 * e.g. from 100 to 250 consumes 150.
 */
private fun QMUIContinuousNestedTopDelegateLayout.b(offset: Int) = consumeScroll(offset - containerOffsetCurrent)
private fun IQMUIContinuousNestedTopView.scroll(dy: Int) = consumeScroll(dy)
