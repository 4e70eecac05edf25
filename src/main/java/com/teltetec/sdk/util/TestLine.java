/*
 * Supplies a flag that is fixed at false and numbered markers, each logging its own "--LineN--"
 * tag at info level so the log shows which call points ran.
 */
package com.teltetec.sdk.util;

/**
 * 控制和查看代码执行情况。
 *
 */
public class TestLine {
	
	/**
	 * Always returns false and reads no state.
	 */
	public static boolean getStateKey(){
		return false;
	}
	
	/**
	 * Each lineN method takes no arguments and does nothing beyond one LogUtil.i call with its
	 * tag.
	 */
	public static final void line1(){
		LogUtil.i("--Line1--");
	}
	public static final void line2(){
		LogUtil.i("--Line2--");
	}
	public static final void line3(){
		LogUtil.i("--Line3--");
	}
	public static final void line4(){
		LogUtil.i("--Line4--");
	}
	public static final void line5(){
		LogUtil.i("--Line5--");
	}
	
	public static final void line7(){
		LogUtil.i("--Line7--");
	}
	
	public static final void line8(){
		LogUtil.i("--Line8--");
	}
	
	public static final void line9(){
		LogUtil.i("--Line9--");
	}
	
	public static final void line10(){
		LogUtil.i("--Line10--");
	}
	
	public static final void line11(){
		LogUtil.i("--Line11--");
	}
	
	public static final void line12(){
		LogUtil.i("--Line12--");
	}
	
	public static final void line13(){
		LogUtil.i("--Line13--");
	}
	
	public static final void line14(){
		LogUtil.i("--Line14--");
	}
	
	public static final void line15(){
		LogUtil.i("--Line15--");
	}
	
	public static final void line16(){
		LogUtil.i("--Line16--");
	}
	
	public static final void line17(){
		LogUtil.i("--Line17--");
	}
}
