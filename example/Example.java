import com.dalsabex.stunclient.StunClient;

public class Example {
    public static void main(String[] args) {
        StunClient stunClient = StunClient.getInstance();
        // The client is set up here before querying and released by finit after the last call.
        stunClient.init();
        // The second argument is cast to short, so port values above 32767 wrap to negative
        // numbers.
        int type = stunClient.getNATType("", "", (short) 0, args[0], (short) Integer.parseInt(args[1]));
        System.out.println(type + " " + stunClient.getNATIP());
        stunClient.finit();
    }
}
