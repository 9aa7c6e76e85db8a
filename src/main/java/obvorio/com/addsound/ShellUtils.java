package obvorio.com.addsound;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ShellUtils {
    public interface ShellCallback {
        void shellOut(String msg);

        void processComplete(int exitValue);
    }

    /**
     * Runs cmd with its error output joined to its output, hands each line to shellOut and then
     * the exit value to processComplete; a process that cannot be run completes with 1.
     */
    public static void execCommand(List<String> cmd, ShellCallback callback) {
        int exitValue;
        try {
            // One reader drains both streams, so a full error pipe cannot stall a process that
            // writes much to stderr, as ffmpeg does.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                callback.shellOut(line);
            }
            // Waits only after output ends, so every line reaches shellOut before processComplete.
            exitValue = process.waitFor();
        } catch (IOException | InterruptedException e) {
            callback.shellOut(e.toString());
            exitValue = 1;
        }
        callback.processComplete(exitValue);
    }
}
