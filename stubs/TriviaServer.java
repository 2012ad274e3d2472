/*
 * Answers trivia requests with made-up arithmetic: question i of category C asks C plus i, and
 * response_code is always 0. The real API serves stored trivia questions instead.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the trivia API, on 127.0.0.1 at the port given: GET /api.php?amount=N[&category=ID]
 * answers N multiple-choice questions computed from the request, arithmetic under the category's
 * name. Run it as java stubs/TriviaServer.java PORT, and reach it as the HTTP proxy of the app.
 */
public class TriviaServer {
    static final Map<String, String> CATEGORIES = Map.of("23", "History", "27", "Animals", "22", "Geography",
            "17", "Science & Nature", "21", "Sports", "28", "Vehicles", "20", "Mythology", "18", "Computers",
            "14", "Television", "16", "Board Games");
    static final String[] DIFFICULTIES = {"easy", "medium", "hard"};

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String parameter : exchange.getRequestURI().getQuery().split("&")) {
                String[] pair = parameter.split("=", 2);
                query.put(pair[0], pair[1]);
            }
            String category = query.getOrDefault("category", "0");
            StringBuilder results = new StringBuilder();
            for (int i = 1; i <= Integer.parseInt(query.get("amount")); i++) {
                int sum = Integer.parseInt(category) + i;
                results.append(i == 1 ? "" : ",").append(String.format("{\"category\":\"%s\",\"type\":\"multiple\","
                        + "\"difficulty\":\"%s\",\"question\":\"What is %s + %d?\",\"correct_answer\":\"%d\","
                        + "\"incorrect_answers\":[\"%d\",\"%d\",\"%d\"]}", CATEGORIES.getOrDefault(category, "Anything"),
                        DIFFICULTIES[i % 3], category, i, sum, sum + 1, sum + 2, sum - 1));
            }
            byte[] body = ("{\"response_code\":0,\"results\":[" + results + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
