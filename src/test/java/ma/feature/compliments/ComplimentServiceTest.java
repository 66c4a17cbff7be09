/*
 * Logs in and drives ComplimentService directly through its received and sent streams and its
 * fetch by id. Each subscription stores only the emitted ids, or the emitted pair, in a field.
 * waitUntil polls that field, so order and membership are checked once the asynchronous load or
 * send has delivered.
 */
package ma.feature.compliments;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

/** ComplimentService: the received and sent lists, and a compliment fetched by id. */
public class ComplimentServiceTest extends ComplimentTestBase {

    /**
     * The fields start as empty lists so the polling conditions can call size before the first
     * emission.
     */
    private List<Integer> received = List.of(), sent = List.of();
    private Pair<Compliment, Integer> opened;

    @Test
    public void theListsSplitReceivedFromSentNewestFirstAndRefreshAfterSending() {
        logIn("eva.jansen@elmeno.nl");
        ComplimentService service = ComplimentDI.INSTANCE.getComplimentService();
        service.getReceivedCompliments().subscribe(list -> received = ids(list));
        service.getSentCompliments().subscribe(list -> sent = ids(list));
        service.load();
        waitUntil("the lists", () -> received.size() == 2 && sent.size() == 1);

        // Sending must reload the sent stream: the new compliment, id 4, arrives ahead of 3, while
        // the received list stays 1, 2.
        service.sendCompliment(new ComplimentRequest(2, "Bedankt!")).subscribe();
        waitUntil("the new compliment", () -> sent.size() == 2);
        assertEquals(List.of(1, 2), received);
        assertEquals(List.of(4, 3), sent);
    }

    @Test
    public void aComplimentNotLoadedYetIsFetchedAndPairedWithMyId() {
        logIn("eva.jansen@elmeno.nl");
        ComplimentDI.INSTANCE.getComplimentService().getComplimentById(2).subscribe(pair -> opened = pair);
        waitUntil("compliment 2", () -> opened != null);

        assertEquals("Sterke presentatie.", opened.getFirst().getMessage());
        assertEquals("Lotte van Dijk", opened.getFirst().getSender().getFullName());
        // The pair's second value is the logged-in account's own id, here 1.
        assertEquals(1, (int) opened.getSecond());
    }

    private static List<Integer> ids(List<Compliment> compliments) {
        List<Integer> ids = new ArrayList<>();
        for (Compliment compliment : compliments) ids.add(compliment.getId());
        return ids;
    }
}
