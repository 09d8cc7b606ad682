import java.awt.Component;
import java.awt.Frame;

/**
 * 共通の小さな処理．<br>
 */
public class MyUtil {

	/**
	 * コンポーネントを含むFrameを親をたどって探す．<br>
	 * @param c コンポーネント
	 * @return Frame，なければnull
	 */
	public static Frame getFrame(Component c) {
		while (c != null && !(c instanceof Frame)) {
			c = c.getParent();
		}
		return (Frame) c;
	}
}
