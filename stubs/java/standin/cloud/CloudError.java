package standin.cloud;

/**
 * An error answer of the cloud stand-in: its code and message reach the app's onFailed.
 */
public class CloudError extends RuntimeException {

    public final int code;

    public CloudError(int code, String message) {
        super(message);
        this.code = code;
    }
}
