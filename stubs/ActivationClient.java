/**
 * Stand-in for the SMS billing client, which is not rebuilt here. It keeps the
 * fee code and number of the last request and always answers unpaid; only a
 * test's own assignment to paid can make it answer paid.
 */
public class ActivationClient {

	String feeCode, number;
	boolean paid, pending;

	public void request(String feeCode, String number) {
		this.feeCode = feeCode;
		this.number = number;
		pending = true;
	}

	public boolean isSuccess() {
		return paid && pending;
	}

	public void release() {
		pending = false;
	}
}
