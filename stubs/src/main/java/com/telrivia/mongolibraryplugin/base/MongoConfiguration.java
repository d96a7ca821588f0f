package com.telrivia.mongolibraryplugin.base;

import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.ReplaceOptions;
import com.telrivia.binggreapi.utils.file.FileManager;

import org.bson.Document;

/** Stand-in for the maker's Mongo configuration library: a subclass's fields in one document. */
public abstract class MongoConfiguration {

    private final transient MongoCollection<Document> collection;

    public MongoConfiguration(String database, String collection) {
        this.collection = MongoClients.create(System.getProperty("mongodb.uri", "mongodb://localhost:27017"))
                .getDatabase(database).getCollection(collection);
    }

    public Document getConfigDocument() {
        return collection.find().first();
    }

    public void save() {
        collection.replaceOne(new Document(), Document.parse(FileManager.toJson(this)), new ReplaceOptions().upsert(true));
    }
}
