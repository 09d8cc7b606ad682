import java.util.Locale;

/**
 * 実数を固定小数点の文字列にするクラス．<br>
 * 例: new FormatD(2, 5).format(0.0693) は " 0.06930"．<br>
 */
public class FormatD {

	/** 整数部の桁数 */
	private int intDigits;
	/** 小数部の桁数 */
	private int fracDigits;

	/**
	 * @param intDigits 整数部の桁数（左を空白で埋める）<br>
	 * @param fracDigits 小数部の桁数<br>
	 */
	public FormatD(int intDigits, int fracDigits) {
		this.intDigits = intDigits;
		this.fracDigits = fracDigits;
	}

	/**
	 * 値を文字列にする．<br>
	 * @param d 値
	 * @return 整数部intDigits桁，小数部fracDigits桁の文字列
	 */
	public String format(double d) {
		return String.format(Locale.ROOT, "%" + (intDigits + 1 + fracDigits) + "." + fracDigits + "f", d);
	}
}
