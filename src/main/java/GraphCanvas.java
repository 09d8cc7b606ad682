/*
 * Samples every user function over the X range into a table, takes the Y range from the data or
 * from set values, and draws the curves with axes and end labels. The setters store the ranges,
 * allCalc fills y, and paint computes on first use, then plots from y.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * UserFunctionの関数のグラフを描くキャンバス．<br>
 * Y軸の両端は，自動ならデータの最小値・最大値，そうでなければ設定値．<br>
 */
public class GraphCanvas extends Canvas {

	/** X軸の区間を分ける数 */
	static final int N = 300;
	/** 図の余白（左，右，上，下） */
	private static final int LEFT = 50, RIGHT = 10, TOP = 10, BOTTOM = 20;

	double xMin, xMax, yMin, yMax;
	/** setYMinMaxValueで設定された値 */
	double yMinValue, yMaxValue;
	boolean yMinAuto, yMaxAuto;
	/** 関数値 y[関数の番号][点の番号]．まだ計算していなければnull */
	double[][] y;

	public void setXMin(double xMin) {
		this.xMin = xMin;
	}

	public void setXMax(double xMax) {
		this.xMax = xMax;
	}

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	public void setYMinMaxValue(double yMin, double yMax) {
		this.yMinValue = yMin;
		this.yMaxValue = yMax;
	}

	/**
	 * 全関数の値をN+1点で計算し，Y軸の範囲を決める．<br>
	 * @exception MyOverFlowException 有限でない値があるとき（グラフは変えない）
	 */
	public void allCalc() throws MyOverFlowException {
		int nFunc = UserFunction.getNFunc();
		// Row 0 stays unused because functions are numbered from 1.
		double[][] data = new double[nFunc + 1][N + 1];
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (int i = 1; i <= nFunc; i++) {
			for (int k = 0; k <= N; k++) {
				// With xMin 0, xMax 30 and k 150, x is 15.
				double v = UserFunction.function(i, xMin + (xMax - xMin) * k / N);
				if (!Double.isFinite(v)) {
					// Throwing before y is assigned keeps the previous curves and Y range intact.
					throw new MyOverFlowException();
				}
				data[i][k] = v;
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		}
		y = data;
		yMin = yMinAuto ? min : yMinValue;
		yMax = yMaxAuto ? max : yMaxValue;
	}

	public void paint(Graphics g) {
		if (y == null) {
			try {
				allCalc();
			} catch (MyOverFlowException e) {
				// On overflow with no earlier data, nothing is drawn, not even the axes.
				return;
			}
		}
		int w = getSize().width - LEFT - RIGHT;
		int h = getSize().height - TOP - BOTTOM;
		g.setColor(Color.black);
		g.drawLine(LEFT, TOP, LEFT, TOP + h);
		g.drawLine(LEFT, TOP + h, LEFT + w, TOP + h);
		FormatD fd = new FormatD(3, 2);
		g.drawString(fd.format(yMax), 2, TOP + 10);
		g.drawString(fd.format(yMin), 2, TOP + h);
		g.drawString(fd.format(xMin), LEFT - 20, TOP + h + 15);
		g.drawString(fd.format(xMax), LEFT + w - 40, TOP + h + 15);
		g.clipRect(LEFT, TOP, w + 1, h + 1);
		Color[] color = UserFunction.getGraphColor();
		for (int i = 1; i < y.length; i++) {
			g.setColor(color[i]);
			for (int k = 1; k <= N; k++) {
				// X pixels use integer division, so with w of 300 each step moves one pixel.
				g.drawLine(LEFT + w * (k - 1) / N, yPixel(y[i][k - 1], h),
						LEFT + w * k / N, yPixel(y[i][k], h));
			}
		}
	}

	/** 値をY座標にする */
	private int yPixel(double v, int h) {
		// Larger values go higher: with h 100, yMin 0, yMax 20 and v 10, the result is TOP plus
		// 50.
		return TOP + (int) Math.round(h * (yMax - v) / (yMax - yMin));
	}
}
