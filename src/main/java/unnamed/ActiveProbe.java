package unnamed;

/* An action that only reports that it ran: it returns Boolean.TRUE. */
public final class ActiveProbe implements ResultSupplier<Boolean> {
    public final int id;

    public ActiveProbe(int id) {
        this.id = id;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
