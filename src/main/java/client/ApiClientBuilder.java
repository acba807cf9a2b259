package client;

/**
 * Builds the clients of one remote API; kind tells which API.
 */
public final class ApiClientBuilder {
    /**
     * kind picks the API and stays fixed for the builder.
     */
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
