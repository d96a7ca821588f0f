package standin;

import de.bwaldvogel.mongo.InMemoryMongoServer;

import java.net.URI;

/** Stand-in for a MongoDB server: in memory, on the host and port in mongodb.uri. */
public class MongoStandIn {

    public static void main(String[] args) {
        URI uri = URI.create(System.getProperty("mongodb.uri", "mongodb://localhost:27017"));
        // Keeps data only in memory for this process, unlike a MongoDB server.
        new InMemoryMongoServer().bind(uri.getHost(), uri.getPort());
        System.out.println("Mongo stand-in on " + uri);
    }
}
