/*
 * Tracks one batch's state: documents maps each key to the Document read for it, touchedKeys marks
 * keys already written, and mutations, committed and lastError are kept alongside, while a single
 * executor is shared by every batch. Both precondition methods look a key up in documents and
 * touchedKeys to choose a MutationResult.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WriteBatch {
  public static final ThreadPoolExecutor executor;
  public final Database database;
  public final HashSet touchedKeys;
  public final HashMap<DocumentKey, Document> documents;
  public final ArrayList<Mutation> mutations;
  public boolean committed;
  public FirebaseFirestoreException lastError;

  /**
   * A key already in touchedKeys or never read yields MutationResult.EMPTY; a key read as
   * Document.NO_DOCUMENT yields MutationResult.of(false); any other read document is wrapped as
   * is.
   */
  public final MutationResult precondition(DocumentKey docKey) {
    Document doc = this.documents.get(docKey);
    return (this.touchedKeys.contains(docKey) || doc == null) ? MutationResult.EMPTY : (doc.equals(Document.NO_DOCUMENT) ? MutationResult.of(false) : new MutationResult(doc, null));
  }

  /**
   * Same lookup as precondition, but a key read as Document.NO_DOCUMENT throws INVALID_ARGUMENT,
   * and touched or unread keys yield MutationResult.of(true) instead of EMPTY.
   */
  public final MutationResult preconditionForUpdate(DocumentKey docKey) throws FirebaseFirestoreException {
    Document doc = this.documents.get(docKey);
    if (!this.touchedKeys.contains(docKey) && doc != null) {
      if (doc.equals(Document.NO_DOCUMENT)) {
        throw new FirebaseFirestoreException("Can't update a document that doesn't exist.", FirebaseFirestoreException.Code.INVALID_ARGUMENT);
      } else {
        return new MutationResult(doc, null);
      }
    } else {
      return MutationResult.of(true);
    }
  }

  static {
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    // Core and maximum size are both 5 and the queue is unbounded, so at most five tasks run at
    // once while the rest wait; with core timeout on, idle threads exit after one second.
    ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 1L, TimeUnit.SECONDS, queue);
    pool.allowCoreThreadTimeOut(true);
    executor = pool;
  }

  public WriteBatch(Database database) {
    this.documents = new HashMap<>();
    this.touchedKeys = new HashSet();
    this.mutations = new ArrayList<>();
    this.database = database;
  }
}
