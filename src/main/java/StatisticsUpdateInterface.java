/**
 * Callbacks for match start, second-half start and match end.
 */
public interface StatisticsUpdateInterface {
	void matchStarted();
	
	void matchEnded();
	
	void secondHalfStarted();
}
