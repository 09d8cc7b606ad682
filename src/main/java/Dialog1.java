/*
 * Builds a hint dialog that shows the blood-level formula and how the elimination constant follows
 * from the half-life, with a close button below.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * ヒントのダイアログ．グラフの式を表示する．<br>
 * 閉じるボタンかウィンドウを閉じると破棄される．<br>
 */
public class Dialog1 extends Dialog {

	/**
	 * @param owner 親のFrame（nullも可）
	 * @param modal モーダルならtrue
	 */
	public Dialog1(Frame owner, boolean modal) {
		super(owner, "ヒント", modal);
		Panel text = new Panel(new GridLayout(2, 1));
		text.add(new Label("血中濃度 = 投与量 / 分布容積 × exp(-消失速度定数 × 時間)"));
		text.add(new Label("消失速度定数 = 0.693 / 半減期"));
		add("Center", text);
		Button close = new Button("閉じる");
		// Both the button and the window's close box dispose the dialog, which releases it rather
		// than just hiding it.
		close.addActionListener(event -> dispose());
		Panel south = new Panel();
		south.add(close);
		add("South", south);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
		setSize(420, 180);
	}
}
