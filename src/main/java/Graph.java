/*
 * Plots user-defined curves on a graph canvas, driven by three numbers typed into text fields.
 * init places the widgets by pixel position, reads the Y-axis settings and the curve count from
 * applet parameters, then calls setCurrentValue. setCurrentValue parses the fields into the param
 * array and passes that array to UserFunction. The update button repeats that step, shows the
 * derived rate constant, recalculates the canvas and repaints it. main runs the same applet in a
 * Frame, answering init through a stub and letting command-line flags override the Y axis.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**  
 * コンピュータシミュレーション　 # 1 グラフ　(GraphCanvasサンプル）<br>
 */  
public class Graph extends java.applet.Applet {

	/** デバッグフラグ */
	private static final boolean DEV = false;
 
    /** ユーザー定義関数クラスに渡すパラメータ */
    private double[] param = new double[31];
 
	/**
	 * Positions come only from each setBounds call because init sets a null layout.
	 */
	Label label1 = new Label();
	Label label2 = new Label();
	Label label3 = new Label();
	TextField param1 = new TextField();
	TextField param2 = new TextField();
	TextField param3 = new TextField();
	Label label4 = new Label();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();
	Label label5 = new Label();
	Button button1 = new Button();

	/**
	 * Reached only through SymMouse when button1 is clicked; the dialog's owner is the Frame that
	 * MyUtil finds for this applet.
	 */
	void button1_MouseClicked(MouseEvent event) {
		// ヒントのダイアログを表示する
                Frame f = MyUtil.getFrame(this);
                Dialog1 dlg = new Dialog1(f, true);
		dlg.setVisible(true);
	}

    public void init() {
        setLayout(null);
        setBackground(java.awt.Color.white);
        setSize(551,461);
        label1.setText("\u6295\u4e0e\u91cf");
        add(label1);
        label1.setBounds(40,380,80,20);
        label2.setText("\u5206\u5e03\u5bb9\u7a4d");
        add(label2);
        label2.setBounds(40,400,80,20);
        label3.setText("\u534a\u6e1b\u671f");
        add(label3);
        label3.setBounds(40,420,80,20);
        // The defaults 500, 25 and 10 give param[4] = 0.693 / 10 = 0.0693, the value label5 shows
        // before any update.
        param1.setText("500");
        add(param1);
        param1.setBounds(120,380,80,20);
        param2.setText("25");
        add(param2);
        param2.setBounds(120,400,80,20);
        param3.setText("10");
        add(param3);
        param3.setBackground(Color.yellow);
        param3.setBounds(120,420,80,20);
        label4.setText("\u6d88\u5931\u901f\u5ea6\u5b9a\u6570");
        add(label4);
        label4.setBounds(220,380,80,20);
        submit.setLabel("\u66f4\u65b0");
        add(submit);
        submit.setBackground(java.awt.Color.lightGray);
        submit.setBounds(40,340,80,20);
        add(legend1);
        legend1.setBounds(380,360,144,80);
        add(graphCanvas1);
        graphCanvas1.setBounds(60,36,432,284);
        label5.setText(" 0.06930");
        add(label5);
        label5.setBounds(300,380,76,24);
        button1.setLabel("\u30d2\u30f3\u30c8");
        add(button1);
        button1.setBackground(Color.lightGray);
        button1.setBounds(420,12,73,18);
 
        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        // SymAction is an inner class, so its handler reaches submit and submit_ActionPerformed
        // directly.
        submit.addActionListener(lSymAction);
        //}}  

        SymMouse aSymMouse = new SymMouse(this);
        // SymMouse is static and is handed this applet so it can reach button1.
        button1.addMouseListener(aSymMouse);

		//
		// Y軸の設定をアプレットのパラメータから読み込み，グラフに渡す.
		//
		boolean yMinAuto = false;
		boolean yMaxAuto = false;
		// YMINI_AUTO, YMAX_AUTO, YMINI, YMAX and GRAPHNUM must all be present and numeric, or
		// parsing throws and init stops before setCurrentValue. Only 1 turns automatic scaling on.
		if(Integer.valueOf(this.getParameter("YMINI_AUTO")).intValue() == 1){
			yMinAuto = true;
		}
		if(Integer.valueOf(this.getParameter("YMAX_AUTO")).intValue() == 1){
			yMaxAuto = true;
		}
		graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

		double yMin = Double.valueOf(this.getParameter("YMINI")).doubleValue();
		double yMax = Double.valueOf(this.getParameter("YMAX")).doubleValue();
		graphCanvas1.setYMinMaxValue(yMin, yMax);

		// 表示するグラフの数
		int nFunc = Integer.valueOf(this.getParameter("GRAPHNUM")).intValue();
		// nFunc is static in UserFunction, so this count bounds function and getLabel for every
		// caller.
		UserFunction.setNFunc(nFunc);

		// Runs last, so param reaches UserFunction before any recalculation.
		this.setCurrentValue();

    }

	/**
	 * アプリケーションとして起動されたときの処理．<br>
	 * 引数 -yMinAuto, -yMaxAuto, -yMin, -yMax でY軸を設定する．<br>
	 */
	public static void main(String args[]) {

		Frame f = new Frame("Graph");
		Graph g = new Graph();
		// An application has no host: this stub answers init's parameters with main's defaults.
		g.setStub(new java.applet.AppletStub() {
			public boolean isActive() { return false; }
			public java.net.URL getDocumentBase() { return null; }
			public java.net.URL getCodeBase() { return null; }
			public java.applet.AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
			public String getParameter(String name) {
				return java.util.Map.of("YMINI_AUTO", "1", "YMAX_AUTO", "1", "YMINI", "0", "YMAX", "0",
						"GRAPHNUM", "2").get(name);
			}
		});
		g.init();

		//
		// Y軸の設定を引数から読み込み，グラフに渡す.
		boolean yMinAuto = true;
		boolean yMaxAuto = true;
		double yMin = 0.;
		double yMax = 0.;
		// Each flag pre-increments i to take the next argument as its value. A flag in last place
		// is ignored, unknown arguments are skipped, and a non-numeric value throws out of main.
		// Example: -yMinAuto 0 -yMin 5 fixes the minimum at 5 and keeps the maximum automatic.
		for(int i = 0; i < args.length; i++){
			
			if(DEV) System.out.println(i+" : "+args[i]);
			if(args[i].compareTo("-yMinAuto") == 0){
				if(++i < args.length){
					// Here only 0 turns automatic scaling off, the reverse of init, where only 1
					// turns it on.
					if(Integer.valueOf(args[i]).intValue() == 0){
						yMinAuto = false;
					}
				}
			}
			else if(args[i].compareTo("-yMaxAuto") == 0){
				if(++i < args.length){
					if(Integer.valueOf(args[i]).intValue() == 0){
						yMaxAuto = false;
					}
				}
			}
			else if(args[i].compareTo("-yMin") == 0){
				if(++i < args.length){
					yMin = Double.valueOf(args[i]).doubleValue();
				}
			}
			else if(args[i].compareTo("-yMax") == 0){
				if(++i < args.length){
					yMax = Double.valueOf(args[i]).doubleValue();
				}
			}
		}
		// Runs after g.init, so these values replace the ones init took from the stub.
		g.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		g.graphCanvas1.setYMinMaxValue(yMin, yMax);

		//
		g.start();
		f.add("Center", g);
		f.setSize(551,616);
		f.show();
	}

	/**
	 * 変数の初期化　<br>
	 */
	 public void setCurrentValue(){

		try{
		//
		// X軸の範囲は固定値で定義する.
		graphCanvas1.setXMax(30.);
		// The X range is set before parsing, so it applies even when the inputs are rejected.
		graphCanvas1.setXMin(0.);


		//
		// パラメータの値を入力欄から読み込む
		//
			// param[1] and param[2] are written once all three fields parse, so bad input changes none.
			double p1 = Double.valueOf(param1.getText()).doubleValue();
			double p2 = Double.valueOf(param2.getText()).doubleValue();
			param[3] = Double.valueOf(param3.getText()).doubleValue();
			// The rate constant is 0.693 divided by the half-life, e.g. 0.693 / 10 = 0.0693. A
			// half-life of 0 raises no exception; the double division gives an infinite constant.
			param[4] = (0.0693 * 10)/Double.valueOf(param3.getText()).doubleValue();
			param[1] = p1;
			param[2] = p2;
			
		// ユーザー定義クラスに引数を渡す。
		UserFunction.setParam(param);
		} catch(NumberFormatException nfe){
		    // On a parse failure setParam is skipped and the dialog is the only result.
		    Frame f = MyUtil.getFrame(this);
		    MyDialog d = new MyDialog(f,
		    		"\u5165\u529b\u5024\u30a8\u30e9\u30fc",
		    		"\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"
		    		);
		    d.setSize(220,35);
			d.setVisible(true);
		}
	 }


    void submit_ActionPerformed(ActionEvent event)
    {
		// setCurrentValue reports bad input itself and returns normally, so the recalculation
		// below still runs, on the previous param values.
		setCurrentValue();

		try{
			FormatD fd = new FormatD(2, 5);
			// Shows whatever param[4] setCurrentValue last stored.
			label5.setText(fd.format(param[4]));

		//
		// グラフの値を再計算する
		graphCanvas1.allCalc();
		}catch(MyOverFlowException e){
		    // An overflow from allCalc only brings up this dialog; the repaint below still runs on
		    // whatever the canvas holds.
		    Frame f = MyUtil.getFrame(this);
            String msg = "もう少し小さな値でお願いします．";
		    MyDialog d = new MyDialog(f, "すみません", msg);
		    d.setSize(250, 35);
			d.setVisible(true);
		}

		//
		// グラフの更新（再描画）
        graphCanvas1.repaint();

    }

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();

            // Events from sources other than submit are ignored.
            if (object == submit)
                submit_ActionPerformed(event);
    }
    }

    static class SymMouse extends java.awt.event.MouseAdapter
    {
        SymMouse(Graph adaptee)
        {
            this.graph = adaptee;
        }

        private Graph graph;

        public void mouseClicked(MouseEvent event)
        {
            Object object = event.getSource();

            // Matches by identity, so only clicks on button1 open the hint dialog.
            if (object == graph.button1)
                graph.button1_MouseClicked(event);
        }
    }
}
