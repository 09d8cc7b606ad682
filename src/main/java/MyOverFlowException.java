/**
 * グラフの値が大きすぎて計算できないときの例外．<br>
 */
public class MyOverFlowException extends Exception {
}
