// Stand-in for AndEngine's resolution policy interface: a marker, nothing is rendered.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
