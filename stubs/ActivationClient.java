/**
 * Stand-in for the SMS billing client, which is not rebuilt here. It keeps the
 * fee code and number that were requested and always answers unpaid; only a
 * test's own assignment to paid can make it answer paid.
 */
public class ActivationClient {

	String feeCode, number;
	boolean paid;

	public void request(String feeCode, String number) {
		this.feeCode = feeCode;
		this.number = number;
	}

	public boolean isSuccess() {
		return paid && feeCode != null;
	}

	public void release() {
		feeCode = null;
		number = null;
	}
}
