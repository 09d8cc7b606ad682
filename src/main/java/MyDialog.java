import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * メッセージを表示するモーダルダイアログ．<br>
 * 大きさは呼び出し側が決める．ウィンドウを閉じると破棄される．<br>
 */
public class MyDialog extends Dialog {

	/**
	 * @param owner 親のFrame（nullも可）
	 * @param title タイトル
	 * @param message 表示するメッセージ
	 */
	public MyDialog(Frame owner, String title, String message) {
		super(owner, title, true);
		add("Center", new Label(message));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
	}
}
