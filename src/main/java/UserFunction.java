import java.awt.Color;

/**
 *  ユーザー定義関数クラス．<br>
 *  グラフに描く関数y(x)を定義する．<br>
 */

abstract class UserFunction {
	
	/**
	 *  mainクラスからパラメータを
	 *  受け取るための配列<br>
	 */
	private static double[] param;
    /**
     * Stays 0 until setNFunc is called, so before that function accepts only number 0.
     */
    private static int nFunc;
	
	/**
	 * グラフ項目名を要素とするString配列
	 */
	private static final String[] label = new String[6];
	/**
	 * グラフ表示に使う色を格納した配列
	 *  COLOR1 : 赤
	 *  COLOR2 : マゼンタ
	 *  COLOR3 : 黄
	 *  COLOR4 : 緑
	 *  COLOR5 : 青
	 */
	private static final Color[] graphColor = new Color[6];
	static {
		// 配列中の各データを初期化する．
		// 添字は，1から始めて使う．
		label[1] = "血中濃度";
		label[2] = "半減期が10時間";
		label[3] = "";
		label[4] = "";
		label[5] = "";
		graphColor[1] = Color.red;
		graphColor[2] = Color.magenta;
		graphColor[3] = Color.yellow;
		graphColor[4] = Color.green;
		graphColor[5] = Color.blue;
	}
	
	/**
	 * 番号funcNoのユーザ定義関数の値を返す．
	 * 定義のない番号では0を返す．<br>
	 * @param funcNo 関数の番号
	 * @param x 独立変数
	 * @return double 関数値
	 * @exception IllegalArgumentException funcNoが0未満またはnFuncより大きいとき <br>
	 */
    public static double function(final int funcNo, final double x)
    throws IllegalArgumentException{
    	// 番号が範囲外なら，実行時例外を呼び出し元に返す．
    	if (( funcNo < 0 ) || ( nFunc < funcNo )) {
    		  throw new IllegalArgumentException();
    	}

    	double     retValue = 0.0;

    	// Number 0 and numbers with no case here return 0.0. function3 to function5 are not called
    	// from this switch.
    	switch(funcNo){
    		case 1:
    			retValue = function1(x);
    			break;
    		case 2:
    			retValue = function2(x);
    			break;
    	}

    	return retValue;

    }

    /**
     *  f(x) = (param[1] / param[2]) exp(-(0.693 / param[3]) x);<br>
     *  パラメータを使って，関数を定義する<br>
     *  @param x 独立変数の値
     *  @return x の関数値
     */
    public static double function1(final double x)
    {
    	double     retValue = 0.0;
    	// The value halves every param[3] units of x. With 500, 25 and 10 it is 20 at x = 0 and 10
    	// at x = 10. param must be set first, or this throws NullPointerException.
    	retValue = (param[1] / param[2]) * Math.exp(-1.0 * ((0.0693 * 10)/param[3] )* x);
    	return retValue;
    }

    /**
     *  f(x) = (param[1] / param[2]) exp(-0.0693 x);<br>
     *  パラメータを使って，関数を定義する<br>
     *  @param x 独立変数の値
     *  @return x の関数値
     */
    public static double function2(final double x)
    {
    	double     retValue = 0.0;
    	// Rate 0.0693 = 0.693 / 10, a fixed half-life of 10, matching label[2].
    	retValue = (param[1] / param[2]) * Math.exp(-1.0 * 0.0693 * x);
    	return retValue;
    }

    /**
     *  f(x) = 0;<br>
     *  @param x 独立変数の値
     *  @return x の関数値
     */
    public static double function3(final double x)
    {
    	double     retValue = 0.0;
    	retValue = 0.0;
    	return retValue;
    }

    /**
     *  f(x) = 0;<br>
     *  @param x 独立変数の値
     *  @return x の関数値
     */
    public static double function4(final double x)
    {
    	double     retValue = 0.0;
    	retValue = 0.0;
    	return retValue;
    }

    /**
     *  f(x) = 0;<br>
     *  @param x 独立変数の値
     *  @return x の関数値
     */
    public static double function5(final double x)
    {
    	double     retValue = 0.0;
    	retValue = 0.0;
    	return retValue;
    }


    /**************************************************************/
	/*                                                            */
	/*                                           */
	/*       この下の部分は変更しないでください                   */
	/*                                                            */
	/*                                                            */
    /**************************************************************/

    public static Color[] getGraphColor(){
    	// Returns the array itself, so changes made by a caller alter the colours for every user.
    	// Index 0 is never set.
    	return(graphColor);
    }

    public static String getLabel(final int i){
		// 範囲外の番号ではnullを返す
		if (( i < 1 ) || ( nFunc < i )) {
			return null;
    	}

    	// label has slots 1 to 5 only.
    	return label[i];
    }

    /**
     * 表示する関数の数を返します．<br>
     * @return int : 設定された関数の数
     */
    public static int getNFunc(){
    	return nFunc;
    }
    /**
     * 表示する関数の数を設定する．<br>
     * @param n 表示する関数の数
     */
    public static void setNFunc(final int n){
    	nFunc = n;
    }

    /**
     * param[]の配列をセットする．<br>
     * 関数を計算する前に必ずセットしておくこと．
     * @param p 呼び出し側から配列の実引数
     */
    public static void setParam(final double[] p){
    	// Keeps the caller's array, not a copy, so later writes to it are seen here without
    	// calling this again.
    	param = p;
    }

}
