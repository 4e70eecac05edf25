/*
 * Builds a list row entirely in code. A 50dp icon sits on the left and a "Free" label on the
 * right. Between them, a vertical block holds a bold single-line name above a smaller single-line
 * description. All three constructors run initView, which creates the children and their
 * RelativeLayout rules and converts dp sizes to pixels with convertDipOrPx. The public static ids
 * let outside code look up the icon and both text views to fill them, since the row sets no name,
 * description or image itself.
 */
package com.teltetec.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameItemView extends RelativeLayout{
	
	/**
	 * Kept to create the child views and to read the screen density for size conversions.
	 */
	private Context mContext;
	
	/**
	 * RelativeLayout rules such as RIGHT_OF refer to sibling views by these ids. The fields are
	 * public and non-final, so reassigning one changes the id given to every row built afterwards.
	 */
	public static int mAppItemIconIVId = 1001;
	public static int mAppItemNameTVId = 1002;
	public static int mAppItemInfoTVId = 1003;
	/**
	 * Private, used only by the text block's LEFT_OF rule.
	 */
	private static int mFreeTVId = 1004;
	private ImageView mAppItemIconIV;
	private TextView mAppItemNameTV;
	private TextView mAppItemInfoTV;
	private TextView mFreeTV;
	private float mScale = 1.0f;

	public GameItemView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}
	
	public GameItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}
	
	public GameItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}
	
	private void initView(){
		mScale = getContext().getResources().getDisplayMetrics().density;
		//根布局
		AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		// AbsListView.LayoutParams so the row can be placed directly in a list or grid adapter,
		// matching the parent in both directions.
		this.setLayoutParams(rootLayoutParams);
		// 6dp padding on each side; at density 2.0 that is 6 * 2.0 + 0.5 = 12.5, truncated to
		// 12px.
		this.setPadding(convertDipOrPx(6), convertDipOrPx(6), convertDipOrPx(6), convertDipOrPx(6));
		//icon
		mAppItemIconIV = new ImageView(mContext);
		mAppItemIconIV.setId(mAppItemIconIVId);
		RelativeLayout.LayoutParams mAppItemIconIVLayoutParams = new RelativeLayout.LayoutParams(
				convertDipOrPx(50), convertDipOrPx(50));
		// The 50dp square icon is centred vertically and pinned to the left edge, with 5dp margins
		// around it.
		mAppItemIconIVLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mAppItemIconIVLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,  RelativeLayout.TRUE);
		mAppItemIconIVLayoutParams.setMargins(convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5));
		this.addView(mAppItemIconIV,mAppItemIconIVLayoutParams);

		//"Free"标签
		mFreeTV = new TextView(mContext);
		mFreeTV.setId(mFreeTVId);
		RelativeLayout.LayoutParams mFreeTVLayoutLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mFreeTVLayoutLayoutParams.addRule(CENTER_VERTICAL, TRUE);
		// The label wraps its text and is pinned right and centred vertically; it shows 11sp black
		// "Free".
		mFreeTVLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mFreeTVLayoutLayoutParams.setMargins(convertDipOrPx(2), convertDipOrPx(2), convertDipOrPx(2), convertDipOrPx(2));
		mFreeTV.setText("Free");
		mFreeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);//设置字体大小
		mFreeTV.setTextColor(Color.BLACK);// 设置字体颜色
		this.addView(mFreeTV, mFreeTVLayoutLayoutParams);
		
		//文字信息布局
		LinearLayout appInfoLayout = new LinearLayout(mContext);
		RelativeLayout.LayoutParams appInfoLayoutLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// With MATCH_PARENT width bounded by RIGHT_OF the icon and LEFT_OF the label, the text
		// block fills exactly the space between them.
		appInfoLayoutLayoutParams.addRule(RIGHT_OF, mAppItemIconIVId);
		appInfoLayoutLayoutParams.addRule(LEFT_OF, mFreeTVId);
		appInfoLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		appInfoLayoutLayoutParams.setMargins(convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5));
		appInfoLayout.setOrientation(LinearLayout.VERTICAL);
		this.addView(appInfoLayout, appInfoLayoutLayoutParams);
		
		//应用名称
		mAppItemNameTV = new TextView(mContext);
		mAppItemNameTV.setId(mAppItemNameTVId);
		LinearLayout.LayoutParams mAppItemNameTVLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A 2dp bottom margin separates the name from the description below it.
		mAppItemNameTVLayoutParams.setMargins(0,0,0, convertDipOrPx(2));
		mAppItemNameTV.getPaint().setFakeBoldText(true); // 设置字体样式,这里是粗体
		mAppItemNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
		// Single-line, so a long name cannot grow the row's height.
		mAppItemNameTV.setSingleLine();
		mAppItemNameTV.setTextColor(Color.BLACK);// 设置字体颜色
		appInfoLayout.addView(mAppItemNameTV, mAppItemNameTVLayoutParams);
		
		//应用说明
		mAppItemInfoTV = new TextView(mContext);
		mAppItemInfoTV.setId(mAppItemInfoTVId);
		LinearLayout.LayoutParams mAppItemInfoTVLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The description is 10sp, smaller than the 16sp bold name above it.
		mAppItemInfoTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
		mAppItemInfoTV.setSingleLine();
		mAppItemInfoTV.setTextColor(Color.BLACK);// 设置字体颜色
		appInfoLayout.addView(mAppItemInfoTV, mAppItemInfoTVLayoutParams);
	}
	
	private int convertPxTodip(int pxSize)
	{
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (pxSize/scale + (pxSize >= 0 ? 0.5f : -0.5f));
	}

	//dip转为px
	private int convertDipOrPx(int dipOrPxSize)
	{
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: the ±0.5 offset follows the sign before the int cast
		// truncates toward zero. For example, 5dp at density 1.5 gives 7.5 + 0.5 = 8.0, which
		// becomes 8px, and -3 gives -4.5 - 0.5 = -5.0, which becomes -5px.
		return (int) (dipOrPxSize * scale + (dipOrPxSize >= 0 ? 0.5f : -0.5f));
	}
}
