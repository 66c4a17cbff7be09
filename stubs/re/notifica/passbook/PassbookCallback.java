// Stand-in for the Notificare SDK's pass viewer callback, implemented by the fragment hosting the front view.
package re.notifica.passbook;

public interface PassbookCallback {

    void onBackViewRequested();

    void onError(Exception e);
}
