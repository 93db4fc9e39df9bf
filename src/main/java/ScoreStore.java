/*
 * Persists scores in MIDP record stores. Store "save" holds pairs of ints written by saveScore and
 * read back by loadLastScore. Store "point" holds records of 15 ints whose first five are read as
 * decimal digits of a ranking value; savePoints adds records until six exist and then overwrites
 * the lowest-ranked one, and loadTopScores copies the five highest into topScores.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class ScoreStore {

	/**
	 * Handle reopened by each method; if an open fails, the previous value is still used.
	 */
	RecordStore store;
	int lastRecordId = -1;
	/**
	 * Up to five records of 15 ints each, best first, filled by loadTopScores.
	 */
	int[][] topScores = new int[5][15];

	public ScoreStore() {

		store = null;
	}

	/**
	 * Save score
	 */
	public void saveScore(int score1, int score2) {
		try {

			store = RecordStore.openRecordStore("save", true);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		try {

			// Keeps record 1 and replaces the newest: the first two saves add records 1 and 2, the
			// third sees next ID 3, deletes record 2 and adds record 3, and so on, since record
			// IDs are not reused.
			if (store.getNextRecordID() > 2)
				store.deleteRecord(store.getNextRecordID() - 1);
		} catch (Exception e) {
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {

			// Each record is eight bytes: two big-endian ints.
			dos.writeInt(score1);
			dos.writeInt(score2);
		} catch (IOException e) {
		}
		byte[] buffer = bos.toByteArray();
		try {

			bos.close();
			dos.close();
		} catch (IOException ex) {

			ex.printStackTrace();
		}
		try {

			lastRecordId = store.addRecord(buffer, 0, buffer.length);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	public int[] loadLastScore() {

		int[] ints = new int[2];
		try {

			store = RecordStore.openRecordStore("save", true);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		try {

			// An empty store has next ID 1, so the result stays {0, 0}.
			if (store.getNextRecordID() >= 2) {

				// The highest ID holds the newest score pair.
				byte[] b = store.getRecord(store.getNextRecordID() - 1);
				ByteArrayInputStream bais = new ByteArrayInputStream(b);
				DataInputStream dis = new DataInputStream(bais);
				try {

					ints[0] = dis.readInt();

					ints[1] = dis.readInt();

				} catch (IOException e) {

					e.printStackTrace();
				}
				try {

					dis.close();
					bais.close();
				} catch (IOException ex) {

					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {

		}
		try {

			store.closeRecordStore();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return ints;
	}

	/**
	 * Save Points
	 */
	public void savePoints(int[] points) {

		try {

			store = RecordStore.openRecordStore("point", true);
		} catch (RecordStoreFullException ex1) {

			ex1.printStackTrace();
		} catch (RecordStoreNotFoundException ex1) {

			ex1.printStackTrace();
		} catch (RecordStoreException ex1) {

			ex1.printStackTrace();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {

			// Writes exactly 15 ints, so points must hold at least that many.
			for (int i = 0; i < 15; i++) {

				dos.writeInt(points[i]);
			}
			byte[] buffer = baos.toByteArray();
			if (store.getNumRecords() >= 6) {

				// the newest result takes the place of the lowest one kept
				int lowest = 1, low = Integer.MAX_VALUE;
				// Ranks records 1 to 6 by folding their first five ints as decimal digits: 0, 1,
				// 2, 5, 0 gives 1250. The strict less-than keeps the lowest ID on ties.
				for (int id = 1; id <= 6; id++) {
					DataInputStream dis = new DataInputStream(
							new ByteArrayInputStream(store.getRecord(id)));
					int score = 0;
					for (int i = 0; i < 5; i++)
						score = score * 10 + dis.readInt();
					if (score < low) {
						low = score;
						lowest = id;
					}
				}
				store.setRecord(lowest, buffer, 0, buffer.length);
			} else
				store.addRecord(buffer, 0, buffer.length);
			dos.close();
			store.closeRecordStore();
		} catch (RecordStoreNotOpenException ex2) {

			ex2.printStackTrace();
		} catch (RecordStoreException ex2) {

			ex2.printStackTrace();
		} catch (IOException ex2) {

			ex2.printStackTrace();
		}

		store = null;
	}

	/**
	 * Linear search of the suite's store names; false when the suite has none, as listRecordStores
	 * then returns null.
	 */
	public boolean hasRecordStore(String rstName) {

		boolean found = false;

		String[] recordStores = RecordStore.listRecordStores();
		if (recordStores == null)
			return found;

		for (int i = 0; i < recordStores.length; i++) {

			if (recordStores[i].equals(rstName)) {

				found = true;
				break;
			}
		}
		return found;
	}

	public void loadTopScores() {

		try {

			// Leaves topScores untouched when no points were ever saved, instead of creating an
			// empty store.
			if (!hasRecordStore("point"))
				return;

			store = RecordStore.openRecordStore("point", false);

			RecordComparator compare = new RecordComparator() {

				public int compare(byte[] rec1, byte[] rec2) {

					DataInputStream dis1 = new DataInputStream(
							new ByteArrayInputStream(rec1));
					DataInputStream dis2 = new DataInputStream(
							new ByteArrayInputStream(rec2));

					int score1 = 0, score2 = 0;
					int[] i1 = new int[5], i2 = new int[5];
					try {

						for (int i = 0; i < 5; i++) {

							i1[i] = dis1.readInt();
							i2[i] = dis2.readInt();
						}

						// Same digit weighting as savePoints, so both rank records alike; higher
						// values sort first.
						score1 = i1[0] * 10000 + i1[1] * 1000 + i1[2] * 100
								+ i1[3] * 10 + i1[4];
						score2 = i2[0] * 10000 + i2[1] * 1000 + i2[2] * 100
								+ i2[3] * 10 + i2[4];

					} catch (IOException ex) {

						ex.printStackTrace();
					}
					if (score1 == score2)
						return RecordComparator.EQUIVALENT;
					else if (score1 > score2)
						return RecordComparator.PRECEDES;
					else
						return RecordComparator.FOLLOWS;
				}
			};

			RecordEnumeration re = store.enumerateRecords(null, compare, false);
			int count = 0;
			while (re.hasNextElement()) {

				byte[] data = re.nextRecord();
				DataInputStream dis = new DataInputStream(
						new ByteArrayInputStream(data));
				// Records past the fifth are still read but ignored.
				if (count < 5) {
					for (int i = 0; i < 15; i++)
						topScores[count][i] = dis.readInt();
					count++;
				}
				dis.close();
			}
			store.closeRecordStore();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

}
