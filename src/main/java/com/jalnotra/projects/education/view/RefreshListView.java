/*
 * Adds pull-to-refresh to a ListView. A header row is measured once, hidden with negative top
 * padding and revealed in step with a downward drag. onTouchEvent moves state among DONE,
 * PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and updateHeaderView sets the arrow,
 * progress bar and texts for each state. Releasing while in RELEASE_To_REFRESH, or calling
 * startRefreshing, calls the RefreshListener; the caller must then call onRefreshComplete to hide
 * the header. Touch handling stays off until setonRefreshListener is called, and onScroll tracks
 * firstVisibleItem so a pull only begins at the top of the list.
 */
package com.jalnotra.projects.education.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnotra.projects.education.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Values held in state; REFRESHING and LOADING both make onTouchEvent ignore drags and
	 * releases.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	// ViewInflate实例，用于获取xml布局文件
	private LayoutInflater inflater;

	// 刷新动画
	private LinearLayout headerView;
	private ProgressBar progressBar;
	private ImageView arrowImage;
	private TextView statusText;
	private TextView timeText;

	// 动画效果，转动图片方式
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	// 状态识别符，默认状态,初始状态为DONE
	private int state;
	/**
	 * Set by the first DOWN or MOVE seen while the list is at its top, and cleared on UP or
	 * startRefreshing; startY is only meaningful while this is true.
	 */
	private boolean isTracking;// 是否可以开始滑动
	/**
	 * Set on entering RELEASE_To_REFRESH, so a later return to PULL_To_REFRESH plays the flip-down
	 * animation once.
	 */
	private boolean needsFlipBack;// 是否需要旋转方向

	private int startY;// 开始的滑动位置
	/**
	 * Counts the header, so 0 means the header row is the first visible row.
	 */
	private int firstVisibleItem;//第一个Item
	
	private int headerWidth;
	/**
	 * Sets both the hidden offset and the pull needed to arm a refresh; headerWidth is only
	 * logged.
	 */
	private int headerHeight;
	
	private RefreshListener refreshListener;
	/**
	 * False until setonRefreshListener, so a list without a listener behaves as a plain ListView.
	 */
	private boolean refreshEnabled;
	private String lastUpdateTime;

	public RefreshListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	/**
	 * Builds the header once per instance. It inflates and measures the header, hides it above the
	 * list, adds it as the first row and prepares the two arrow rotations.
	 */
	@SuppressLint("SimpleDateFormat")
	private void init(Context context) {
		// Formatted here and again when a refresh completes; setAdapter shows the latest text.
		lastUpdateTime=new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss ").
				format(new Date(System.currentTimeMillis()));
		// A transparent hint draws rows over the real background while scrolling.
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		// 这里加入头布局作为加载的动画
		headerView = (LinearLayout) inflater.inflate(R.layout.pulllistheader, null);
		arrowImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		statusText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		timeText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		
		// 测量头部，计算高度宽度，否则显示不全
		measureView(headerView);
		// Measuring up front is needed because the view has no layout yet; e.g. a 60px header gets
		// top padding -60, which pushes it fully out of sight.
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();		
		headerView.setPadding(0, -1 * headerHeight, 0, 0);// 实现偏移 隐藏头部
		headerView.invalidate();// 使控件无效，使其重绘
		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
		// Passing false makes the header unselectable, so taps on it are not reported as item
		// clicks.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);// 监听ListView视图的变化，并且使用我们重构的OnScrollListener监听listview变更状态
		// 初始化头部动画
		flipUpAnimation = new RotateAnimation(0, -180,RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());//线性变化
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		// 初始化头部动画,设置转动法则和方向
		flipDownAnimation = new RotateAnimation(-180, 0,RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
		// 初始状态为DONE
		state = DONE;
		refreshEnabled=false;
	}
	/**
	 * Measures a view that has no parent yet, so its natural height is known before the first
	 * layout pass.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		// Inflating with a null root leaves the header without layout params, so defaults are
		// supplied here.
		if (p == null) {
			p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 means UNSPECIFIED. A positive p.width therefore gives an exact width,
		// while FILL_PARENT or WRAP_CONTENT leaves the width unconstrained.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			// UNSPECIFIED lets the header report its full content height, which becomes
			// headerHeight.
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 通过状态，识别动画
	 */
	private void updateHeaderView() {
		// Only REFRESHING and DONE set the padding here; during a drag, onTouchEvent sets the
		// padding itself after calling this.
		switch (state) {
		case RELEASE_To_REFRESH:// 如果当前状态为松开刷新
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			statusText.setText("松开刷新");
			Log.v("listview", "当前状态，松开刷新");
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// needsFlipBack is true only after RELEASE_To_REFRESH, so the arrow turns back only
			// when a pull drops below the threshold, not when a pull first starts from DONE.
			if (needsFlipBack) {//旋转回来
				needsFlipBack = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
				statusText.setText("下拉刷新");
			} else {
				statusText.setText("下拉刷新");
			}
			Log.v("listview", "当前状态，下拉刷新");
			break;
		case REFRESHING:
			// Zero padding shows the whole header for as long as the refresh runs.
			headerView.setPadding(0, 0, 0, 0);//打开
			progressBar.setVisibility(View.VISIBLE);//设置progress可见
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			statusText.setText("正在加载...");
			timeText.setVisibility(View.VISIBLE);
			Log.v("listview", "当前状态,正在刷新...");
			break;
		case DONE:
			// Hides the header again; the time text keeps whatever was last set.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);//再次隐藏headerView
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.arrow);
			statusText.setText("下拉刷新");
			timeText.setVisibility(View.VISIBLE);
			Log.v("listview", "当前状态，done");
			break;
		}
	}
	private void fireRefresh(){
		if(refreshListener!=null){
			refreshListener.onRefresh();
		}
	}
	/**
	 * Opens the refresh without a drag. It shows the header, calls the listener synchronously and
	 * cancels any drag in progress; onRefreshComplete must follow.
	 */
	public void startRefreshing() {
		headerView.setPadding(0, 0, 0, 0);
		state = REFRESHING;//通过状态将刷新动画打开
		updateHeaderView();//更新headeview，此时open刷新动画
		fireRefresh();//调用设置好的事件监听函数，去拉去数据
		isTracking = false;//是否在移动
		needsFlipBack = false;
	}
	@SuppressLint("SimpleDateFormat")
	public void onRefreshComplete(){
		 // Call this on the UI thread once the listener's work ends, since it changes views; it
		 // stamps the new time and hides the header.
		 state = DONE;//所有的都重置到初始状态
		 lastUpdateTime=new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss ").
				format(new Date(System.currentTimeMillis()));
		 timeText.setText("最近更新:"+lastUpdateTime);
		 updateHeaderView();
	}
	/**
	 * 检查firstItem是否在第一个Item，更新
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// Keeps the first visible position, header included, for the top-of-list checks in
		// onTouchEvent.
		this.firstVisibleItem = firstVisibleItem;

	}
	/**
	 * Required by OnScrollListener; scroll state is not used.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	/**
	 * Updates pull state and header padding, then always hands the event to ListView so normal
	 * scrolling and clicks still work.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(refreshEnabled){
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:// 当按下列表
				// 当效果在没有被显示为第一个Item且未被滑动，如果这时候已经被滑动，firstitem不等于0，所以不能滑动动画
				if (firstVisibleItem == 0 && !isTracking) {
					isTracking = true;
					startY = (int) ev.getY();
					Log.v("listview", "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP://松开后操作
				// An UP before the threshold returns PULL_To_REFRESH to DONE, and an UP after it
				// starts the refresh; other states are left as they are.
				if (state != REFRESHING && state != LOADING) {//前两个状态什么也不发地
					if (state == PULL_To_REFRESH) {
						state = DONE;
						updateHeaderView();
						Log.v("listview", "由下拉刷新状态，到done状态");
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						updateHeaderView();
						fireRefresh();
						Log.v("listview", "由松开刷新状态，到done状态");
					}
				}
				isTracking = false;
				needsFlipBack = false;
				break;
			case MotionEvent.ACTION_MOVE://移动
				int tempY = (int) ev.getY();
				// Starts tracking mid-gesture if the list reaches its top during the drag, so a
				// drag that began lower can still pull.
				if (!isTracking && firstVisibleItem == 0) {
					Log.v("listview", "在move时候记录下位置");
					isTracking = true;
					startY = tempY;
				}

				if (state != REFRESHING && isTracking && state != LOADING) {
					// 松开刷新 --> 下拉刷新或done
					if (state == RELEASE_To_REFRESH) {
						// Pins the list at its top so the drag moves the header instead of
						// scrolling the rows.
						setSelection(0);
						// 往上推了推
						if (((tempY - startY) / 3 < headerHeight)
								&& (tempY - startY) > 0) {
							state = PULL_To_REFRESH;
							updateHeaderView();
							Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
						}
						else if (tempY - startY <= 0) {
								state = DONE;
								updateHeaderView();
								Log.v("listview", "由松开刷新状态转变到done状态");
						}
					}
					if (state == PULL_To_REFRESH) {
						setSelection(0);
						// 推了推 pull --> 松开刷新
						if (((tempY - startY) / 3 >= headerHeight)) {
							state = RELEASE_To_REFRESH;
							needsFlipBack = true;
							updateHeaderView();
							Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
						}
						else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderView();
							Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					//done状态，下拉，转为下拉刷新状态
					if (state == DONE) {
						// Any downward move from DONE starts a pull, and the padding below is set
						// during this same event.
						if (tempY - startY > 0) {
							state = PULL_To_REFRESH;
							updateHeaderView();
						}
					}
					if (state == PULL_To_REFRESH) {//改变位置
						// The header follows a third of the drag: headerHeight 60 and a 90px drag
						// give padding -30, half the header.
						headerView.setPadding(0, -1 * headerHeight
								+ (tempY - startY) / 3, 0, 0);
					}
					if (state == RELEASE_To_REFRESH) {//改变位置
						// Past the threshold the padding turns positive, e.g. a 240px drag gives
						// 80 - 60 = 20px of space above the header.
						headerView.setPadding(0, (tempY - startY) / 3
								- headerHeight, 0, 0);
					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Shows lastUpdateTime before attaching. As an overload taking BaseAdapter, it runs only when
	 * the argument's static type is BaseAdapter or a subclass.
	 */
	public void setAdapter(BaseAdapter adapter){
		timeText.setText("最近更新:"+lastUpdateTime);
		super.setAdapter(adapter);
	}
	/**
	 * Overrides the tracked position; the next onScroll callback overwrites it.
	 */
	public void setFirstItemIndex(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;
	}
	
	/**
	 * Turns touch handling on even for a null listener, in which case fireRefresh does nothing.
	 */
	public void setonRefreshListener(RefreshListener refreshListener){
		this.refreshListener=refreshListener;
		refreshEnabled=true;//设置这个正确得到刷新状态
	}

}
