package standin.cloud;

/**
 * Serves one speaker-cloud intent (stand-in): returns the answer's data or throws CloudError.
 */
public interface IntentHandler {
    Object handle(IntentCall call) throws CloudError;
}
