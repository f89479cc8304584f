package unnamed;

/* Gives the ActiveClient in force now. */
public interface ActiveClientSource {
    Object invoke();
}
