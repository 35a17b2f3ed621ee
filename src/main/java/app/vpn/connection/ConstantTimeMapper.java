package app.vpn.connection;

import io.reactivex.functions.Function;

// Ignores the tick value and always yields the captured time.
final class ConstantTimeMapper implements Function<Long, Long>
{
	/**
	 * Fixed per instance: a changed start time gets a new mapper rather than updating this one.
	 */
	final Long time;

	ConstantTimeMapper(Long time)
	{
		this.time = time;
	}

	@Override
	public final Long apply(Long it)
	{
		return this.time;
	}
}
