/*
 * Builds a promotion row in code with the same pattern as GameItemView but without a "Free" label.
 * It has a light gray background and a 65dp icon on the left. A vertical text block to the right
 * of the icon holds a bold 17sp single-line name above a 14sp single-line description. All three
 * constructors run initView, and dp sizes are converted to pixels with convertDipOrPx. The public
 * static ids let outside code find the icon and texts to fill them in.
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

public class PromoteItemView extends RelativeLayout{
	
	private Context mContext;
	
	/**
	 * Ids 9001 to 9003 differ from GameItemView's 1001 to 1003, so lookups by id do not confuse
	 * the two row types. They are non-final, so reassigning one affects rows built afterwards.
	 */
	public static int mAppItemIconIVId = 9001;
	public static int mAppItemNameTVId = 9002;
	public static int mAppItemInfoTVId = 9003;
	private ImageView mAppItemIconIV;
	private TextView mAppItemNameTV;
	private TextView mAppItemInfoTV;
	private float mScale = 1.0f;

	public PromoteItemView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}
	
	public PromoteItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}
	
	public PromoteItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}
	
	private void initView(){
		mScale = getContext().getResources().getDisplayMetrics().density;
		//根布局
		AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		// AbsListView.LayoutParams lets the row sit directly in a list or grid, matching the
		// parent in both directions.
		this.setLayoutParams(rootLayoutParams);
		// Gray background, which GameItemView does not set.
		this.setBackgroundColor(Color.LTGRAY);
		this.setPadding(convertDipOrPx(6), convertDipOrPx(6), convertDipOrPx(6), convertDipOrPx(6));
		//icon
		mAppItemIconIV = new ImageView(mContext);
		mAppItemIconIV.setId(mAppItemIconIVId);
		// A 65dp square icon; at density 3.0 that is 65 * 3.0 + 0.5 = 195.5, truncated to 195px.
		RelativeLayout.LayoutParams mAppItemIconIVLayoutParams = new RelativeLayout.LayoutParams(
				convertDipOrPx(65), convertDipOrPx(65));
		mAppItemIconIVLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mAppItemIconIVLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,  RelativeLayout.TRUE);
		mAppItemIconIVLayoutParams.setMargins(convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5), convertDipOrPx(5));
		this.addView(mAppItemIconIV,mAppItemIconIVLayoutParams);

		//文字信息布局
		LinearLayout appInfoLayout = new LinearLayout(mContext);
		RelativeLayout.LayoutParams appInfoLayoutLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// With no LEFT_OF rule, the MATCH_PARENT text block stretches from the icon's right edge
		// to the row's right padding.
		appInfoLayoutLayoutParams.addRule(RIGHT_OF, mAppItemIconIVId);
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
		// A 2dp bottom margin keeps the name apart from the description.
		mAppItemNameTVLayoutParams.setMargins(0,0,0, convertDipOrPx(2));
		mAppItemNameTV.getPaint().setFakeBoldText(true); // 设置字体样式,这里是粗体
		mAppItemNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
		mAppItemNameTV.setSingleLine();
		mAppItemNameTV.setTextColor(Color.BLACK);// 设置字体颜色
		appInfoLayout.addView(mAppItemNameTV, mAppItemNameTVLayoutParams);
		
		//应用说明
		mAppItemInfoTV = new TextView(mContext);
		mAppItemInfoTV.setId(mAppItemInfoTVId);
		LinearLayout.LayoutParams mAppItemInfoTVLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The description is 14sp, larger than GameItemView's 10sp, and is also kept to one line.
		mAppItemInfoTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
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
		// Adds 0.5 with the value's sign before the int cast truncates, giving round-to-nearest.
		// For example, 6dp at density 1.5 gives 9.0 + 0.5 = 9.5, which becomes 9px.
		return (int) (dipOrPxSize * scale + (dipOrPxSize >= 0 ? 0.5f : -0.5f));
	}
}
